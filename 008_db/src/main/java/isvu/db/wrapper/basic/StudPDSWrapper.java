/*
 * Wraps one studPDS row of JMBAG, MBZ, sifStudProgUpisnikZavrsio and opisKvalifikacije with no
 * parent wrappers. The constructor binds the toolkit and connection, the child link and table,
 * then builds query by example, references and default ordering. Its constraint argument is never
 * read.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudPDSTable;

import java.sql.Connection;

/**
 * Row wrapper for table studPDS.
 */
public class StudPDSWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField MBZ;
	public IntegerField sifStudProgUpisnikZavrsio;
	public CharField opisKvalifikacije;

	public StudPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPDSTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root named studPDS with every other argument null.
	 */
	public StudPDSWrapper() {
		this("studPDS", null, null, null, null);
	}
}
