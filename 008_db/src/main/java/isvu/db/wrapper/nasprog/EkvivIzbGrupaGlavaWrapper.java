/*
 * Wraps one ekvivIzbGrupaGlava row with at most one parent, izbGrupa, linked by its foreign key
 * name. EkvivIzbGrupaStavkeWrapper builds this class as a parent, so it often sits one level up in
 * a stavke expansion, under the constraint handed down from there.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.EkvivIzbGrupaGlavaTable;
import isvu.db.wrapper.basic.IzbGrupaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ekvivIzbGrupaGlava. Its parents izbGrupa are built only where the expand
 * constraint allows, so each may stay null.
 */
public class EkvivIzbGrupaGlavaWrapper extends RowWrapper {

	public IntegerField sifIzbGrupaStara;

	public IzbGrupaWrapper izbGrupa;

	public EkvivIzbGrupaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EkvivIzbGrupaGlavaTable());

		// Only this one parent is checked. If the constraint refuses izbGrupa, the wrapper keeps
		// just its own column.
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkEkvivIzbGrupaGlavaIzbGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * There is no no-argument form, so a constraint, possibly null, must be supplied.
	 */
	public EkvivIzbGrupaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("ekvivIzbGrupaGlava", null, null, null, constraint);
	}
}
