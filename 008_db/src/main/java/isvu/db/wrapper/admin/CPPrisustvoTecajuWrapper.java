package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.CPPrisustvoTecajuTable;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table cPPrisustvoTecaju. Its parents osoba are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPPrisustvoTecajuWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField appName;
	public DateField datumTecajOd;

	public OsobaWrapper osoba;

	public CPPrisustvoTecajuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPPrisustvoTecajuTable());

		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPPrisustvoTecajuOsoba");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPPrisustvoTecajuWrapper(RowWrapperExpandConstraint constraint) {
		this("cPPrisustvoTecaju", null, null, null, constraint);
	}
}
