/*
 * Builds the wrapper for table ciljKP, which has no parent wrappers, so construction is just
 * context binding followed by the query-by-example manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CiljKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table ciljKP.
 */
public class CiljKPWrapper extends RowWrapper {

	public IntegerField sifCiljKP;
	public CharField nazCiljKP;
	public CharField rezultiraOcjenom;
	public CharField prioritet;

	public CiljKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CiljKPTable());


		// This follows setTable, so all three setup calls act on the table chosen there.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Nothing here expands, so the constraint given is not read by this class's constructor.
	 */
	public CiljKPWrapper(RowWrapperExpandConstraint constraint) {
		this("ciljKP", null, null, null, constraint);
	}

	public CiljKPWrapper() {
		// This is a top-level wrapper with null child, toolkit, connection and constraint.
		this("ciljKP", null, null, null, null);
	}
}
