/*
 * Builds the wrapper for table cPTecaj, which has one optional parent, _application. If the
 * constraint allows it, that parent is built with this wrapper as its child and the same
 * constraint, then attached through fkCPTecaj_application. The query-by-example manager,
 * references and ordering are set up after the check.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CPTecajTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPTecaj. Its parents _application are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPTecajWrapper extends RowWrapper {

	public CharField appName;
	public DateField datumTecajOd;
	public DateField datumTecajDo;
	public CharField opisMjestoTecaj;
	/**
	 * This field stays null when the constraint refuses "_application".
	 */
	public _ApplicationWrapper _application;

	public CPTecajWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPTecajTable());
		// CPPrisustvoTecajuWrapper builds this class as a parent, so this check can run one level
		// above that wrapper.
		if (continueExpand("_application", constraint)) {
			_application = new _ApplicationWrapper("_application", this, toolkit, connection, constraint);
			addParentWrapper(_application, "fkCPTecaj_application");
		}

		// This comes after the parent check, so the setup sees the wrapper whether or not
		// _application was attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPTecajWrapper(RowWrapperExpandConstraint constraint) {
		this("cPTecaj", null, null, null, constraint);
	}

	public CPTecajWrapper() {
		// This top-level form passes null for every context argument and for the constraint.
		this("cPTecaj", null, null, null, null);
	}
}
