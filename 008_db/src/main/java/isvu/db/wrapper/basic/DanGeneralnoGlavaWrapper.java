/*
 * Builds the wrapper for table danGeneralnoGlava, which declares no parent wrappers, so
 * construction is context binding followed by the query-by-example manager, references and default
 * ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DanGeneralnoGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table danGeneralnoGlava.
 */
public class DanGeneralnoGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifOrgJed;
	public CharField oznZakljucan;
	public IntegerField sifVrDan;

	public DanGeneralnoGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DanGeneralnoGlavaTable());

		// This comes after setTable, so all three setup calls act on that table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut constructor, giving a top-level wrapper with null child, toolkit,
	 * connection and constraint; the constraint is never read here anyway.
	 */
	public DanGeneralnoGlavaWrapper() {
		this("danGeneralnoGlava", null, null, null, null);
	}
}
