/*
 * Wraps one ekvivIzbGrupaStavke row and can attach two parents: an IzbGrupaWrapper for the new
 * group and the ekvivIzbGrupaGlava header. The header wrapper builds its own izbGrupa parent under
 * the same constraint. A single stavke wrapper can therefore hold two IzbGrupaWrapper instances at
 * different depths.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.EkvivIzbGrupaStavkeTable;
import isvu.db.wrapper.basic.IzbGrupaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ekvivIzbGrupaStavke. Its parents izbGrupaNova (instance izbGrupaN) and
 * ekvivIzbGrupaGlava are built only where the expand constraint allows, so each may stay null.
 */
public class EkvivIzbGrupaStavkeWrapper extends RowWrapper {

	public IntegerField sifIzbGrupaNova;
	public IntegerField sifIzbGrupaStara;

	/**
	 * This field is named izbGrupaNova, but the wrapper inside it is named izbGrupaN.
	 */
	public IzbGrupaWrapper izbGrupaNova;
	public EkvivIzbGrupaGlavaWrapper ekvivIzbGrupaGlava;

	public EkvivIzbGrupaStavkeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EkvivIzbGrupaStavkeTable());

		// The constraint check, the wrapper name and the key all use izbGrupaN, not the field name
		// izbGrupaNova. A constraint naming izbGrupaNova would not match here.
		if (continueExpand("izbGrupaN", constraint)) {
			izbGrupaNova = new IzbGrupaWrapper("izbGrupaN", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupaNova, "fkEkvivIzbGrupaStavkeIzbGrupaN");
		}
		if (continueExpand("ekvivIzbGrupaGlava", constraint)) {
			ekvivIzbGrupaGlava = new EkvivIzbGrupaGlavaWrapper("ekvivIzbGrupaGlava", this, toolkit, connection, constraint);
			addParentWrapper(ekvivIzbGrupaGlava, "fkEkvivIzbGrupaStavkeEkvivIzbGrupaGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Default name with null child, toolkit and connection. The constraint is passed through to
	 * both parents.
	 */
	public EkvivIzbGrupaStavkeWrapper(RowWrapperExpandConstraint constraint) {
		this("ekvivIzbGrupaStavke", null, null, null, constraint);
	}
}
