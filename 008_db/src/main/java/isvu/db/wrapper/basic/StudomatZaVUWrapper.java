package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudomatZaVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table studomatZaVU.
 */
public class StudomatZaVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField IDstudomat;
	public CharField orgJed;
	public CharField studomat;

	public StudomatZaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudomatZaVUTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudomatZaVUWrapper() {
		this("studomatZaVU", null, null, null, null);
	}

	public StudomatZaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studomatZaVU", null, null, null, constraint);
	}
}
