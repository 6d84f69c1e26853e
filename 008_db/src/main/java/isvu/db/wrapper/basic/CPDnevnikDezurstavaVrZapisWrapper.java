/*
 * Builds the wrapper for table cPDnevnikDezurstavaVrZapis, which declares no parent wrappers, so
 * the constraint never triggers any expansion here. Construction binds the context and table, then
 * creates the query-by-example manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CPDnevnikDezurstavaVrZapisTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPDnevnikDezurstavaVrZapis.
 */
public class CPDnevnikDezurstavaVrZapisWrapper extends RowWrapper {

	public CharField oznVrZapis;
	public CharField prioritet;
	public CharField opisVrZapis;

	public CPDnevnikDezurstavaVrZapisWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPDnevnikDezurstavaVrZapisTable());


		// This must follow setTable, because the manager, references and ordering are all set up
		// for the table chosen there.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPDnevnikDezurstavaVrZapisWrapper(RowWrapperExpandConstraint constraint) {
		this("cPDnevnikDezurstavaVrZapis", null, null, null, constraint);
	}

	/**
	 * Use this as a standalone top-level wrapper with no child, toolkit, connection or constraint.
	 */
	public CPDnevnikDezurstavaVrZapisWrapper() {
		this("cPDnevnikDezurstavaVrZapis", null, null, null, null);
	}
}
