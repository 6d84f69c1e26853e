package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazLabVrNastVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazLabVrNastVU, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazLabVrNastVUWrapper extends RowWrapper {

	public CharField oznLabVrNastVU;
	public CharField oznJezik;
	public CharField kratLabVrNastVU;
	public CharField nazLabVrNastVU;

	public NazLabVrNastVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazLabVrNastVUTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazLabVrNastVUWrapper(RowWrapperExpandConstraint constraint) {
		this("nazLabVrNastVU", null, null, null, constraint);
	}
}
