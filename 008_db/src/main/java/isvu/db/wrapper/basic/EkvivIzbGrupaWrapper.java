/*
 * Maps an ekvivIzbGrupa row, a pair of integer keys, to typed fields and can join an
 * IzbGrupaWrapper for each key. The two parents share a class but get distinct names and foreign
 * keys. Because continueExpand is asked about each name separately, any of four combinations can
 * result.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.EkvivIzbGrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table ekvivIzbGrupa. Its parents izbGrupaStara, izbGrupaNova are built only where the expand
 * constraint allows, so each may stay null.
 */
public class EkvivIzbGrupaWrapper extends RowWrapper {

	public IntegerField sifIzbGrupaStara;
	public IntegerField sifIzbGrupaNova;

	public IzbGrupaWrapper izbGrupaStara;
	public IzbGrupaWrapper izbGrupaNova;

	public EkvivIzbGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EkvivIzbGrupaTable());

		if (continueExpand("izbGrupaStara", constraint)) {
			// Example: with a constraint that allows izbGrupaStara only, this branch runs, the
			// next is skipped, and just fkEkvivIzbGrupaIzbGrupaStara is registered.
			izbGrupaStara = new IzbGrupaWrapper("izbGrupaStara", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupaStara, "fkEkvivIzbGrupaIzbGrupaStara");
		}
		if (continueExpand("izbGrupaNova", constraint)) {
			izbGrupaNova = new IzbGrupaWrapper("izbGrupaNova", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupaNova, "fkEkvivIzbGrupaIzbGrupaNova");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public EkvivIzbGrupaWrapper(RowWrapperExpandConstraint constraint) {
		this("ekvivIzbGrupa", null, null, null, constraint);
	}

	public EkvivIzbGrupaWrapper() {
		this("ekvivIzbGrupa", null, null, null, null);
	}
}
