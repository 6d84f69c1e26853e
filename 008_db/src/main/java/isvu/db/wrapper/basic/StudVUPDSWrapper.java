/*
 * Binds one studVUPDS row, holding only JMBAG and sifVU, to typed columns. It has no parent
 * wrappers, so construction is the table setup followed by the query-by-example, reference and
 * ordering steps.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudVUPDSTable;

import java.sql.Connection;

/**
 * Row wrapper for table studVUPDS.
 */
public class StudVUPDSWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;

	public StudVUPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudVUPDSTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shorter form: it uses the fixed name studVUPDS and passes null for the child,
	 * toolkit, connection and constraint.
	 */
	public StudVUPDSWrapper() {
		this("studVUPDS", null, null, null, null);
	}
}
