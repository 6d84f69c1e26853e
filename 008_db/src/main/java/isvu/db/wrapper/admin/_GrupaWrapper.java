/*
 * Maps one row of _grupa, a group code and name, with no parent wrappers; UserGrupaTempWrapper
 * builds it as its _grupa parent.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin._GrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table _grupa.
 */
public class _GrupaWrapper extends RowWrapper {

	public IntegerField sifGrupa;
	public CharField nazGrupa;

	public _GrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new _GrupaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named _grupa, with no child, toolkit, connection or constraint.
	 */
	public _GrupaWrapper() {
		this("_grupa", null, null, null, null);
	}
}
