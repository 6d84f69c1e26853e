/*
 * Builds a row wrapper for table cPDjelatnik. It attaches toolkit, connection, child wrapper and
 * table definition, then adds the osoba parent wrapper only if the expand constraint allows, and
 * finally sets up query-by-example, references and default ordering.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.CPDjelatnikTable;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table cPDjelatnik. Its parents osoba are built only where the expand constraint
 * allows, so each may stay null.
 */
public class CPDjelatnikWrapper extends RowWrapper {

	public CharField oznOsoba;
	public SmallintField rbrIspis;
	public CharField aktivnaOsoba;
	public CharField emailOsoba;
	public CharField mobitelOsoba;

	/**
	 * This stays null whenever continueExpand rejects "osoba" for the given constraint.
	 */
	public OsobaWrapper osoba;

	public CPDjelatnikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPDjelatnikTable());

		// The same constraint object is passed on to the parent, so expansion further up the tree
		// is governed by it as well.
		if (continueExpand("osoba", constraint)) {
			// The parent gets this wrapper as its child, while addParentWrapper records it here
			// under the foreign-key name fkCPDjelatnikOsoba.
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPDjelatnikOsoba");
		}

		// These three calls come only after the table and any parent have been attached. Moving
		// them earlier would run them on a wrapper that is not yet fully assembled.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This builds a root wrapper named cPDjelatnik with no child. Toolkit, connection and
	 * constraint are all null, and the null constraint is what continueExpand receives.
	 */
	public CPDjelatnikWrapper() {
		this("cPDjelatnik", null, null, null, null);
	}
}
