/*
 * Wraps one paramVUBrisanjeEI row, an integer sifVU and two smallint fields, with no parent
 * wrappers. Setup follows the shared order: toolkit and connection, child, table, then QBE
 * manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ParamVUBrisanjeEITable;

import java.sql.Connection;

/**
 * Row wrapper for table paramVUBrisanjeEI.
 */
public class ParamVUBrisanjeEIWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField brDanaBrisanjeEIStud;
	public SmallintField brDanaBrisanjeEIOsobaUst;

	public ParamVUBrisanjeEIWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVUBrisanjeEITable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named paramVUBrisanjeEI. The constraint is handed on, but this
	 * class builds no parents from it.
	 */
	public ParamVUBrisanjeEIWrapper(RowWrapperExpandConstraint constraint) {
		this("paramVUBrisanjeEI", null, null, null, constraint);
	}

	public ParamVUBrisanjeEIWrapper() {
		this("paramVUBrisanjeEI", null, null, null, null);
	}
}
