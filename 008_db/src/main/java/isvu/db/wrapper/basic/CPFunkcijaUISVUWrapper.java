package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.CPFunkcijaUISVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPFunkcijaUISVU.
 */
public class CPFunkcijaUISVUWrapper extends RowWrapper {

	public SmallintField sifFunkcijaUISVU;
	public CharField opisFunkcijaUISVU;
	public CharField javnaFunkcijaUISVU;

	public CPFunkcijaUISVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPFunkcijaUISVUTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPFunkcijaUISVUWrapper() {
		this("cPFunkcijaUISVU", null, null, null, null);
	}
}
