package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasplan.OcjenaMLTable;

import java.sql.Connection;

/**
 * Row wrapper for table ocjenaML.
 */
public class OcjenaMLWrapper extends RowWrapper {

	public IntegerField sifOcjena;
	public CharField kratOcjena;
	public CharField oznVrstaOcjena;
	public CharField oznProlaz;
	public CharField opisnaOcjena;
	public CharField tezinaOcjena;

	public OcjenaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OcjenaMLTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OcjenaMLWrapper() {
		this("ocjenaML", null, null, null, null);
	}
}
