/*
 * Maps one strSprema row, a code with a short and a full name, without parents. StudAkGodWrapper
 * and StrucniNazivWrapper build it as a parent, each time under a name of their own.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StrSpremaTable;

import java.sql.Connection;

/**
 * Row wrapper for table strSprema.
 */
public class StrSpremaWrapper extends RowWrapper {

	public IntegerField sifStrSprema;
	public CharField kratStrSprema;
	public CharField nazStrSprema;

	/**
	 * Instances are created under different names, such as strSpremaMajka and strSpremaOtac, so
	 * the name argument, not the table, tells them apart.
	 */
	public StrSpremaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StrSpremaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root instance named strSprema.
	 */
	public StrSpremaWrapper() {
		this("strSprema", null, null, null, null);
	}
}
