/*
 * Binds the studomat table to a row wrapper with four column fields and no parent wrappers. Every
 * constructor ends in the five-argument one. That constructor sets the toolkit, connection, child
 * wrapper and table, then builds the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.StudomatTable;

import java.sql.Connection;

/**
 * Row wrapper for table studomat.
 */
public class StudomatWrapper extends RowWrapper {

	public CharField IPAdresaStudomat;
	public IntegerField IDstudomat;
	public TimestampField lastTimeAccessed;
	public CharField opis;

	/**
	 * StudomatZaVUWrapper calls this constructor with itself as childWrapper when it expands its
	 * studomat parent. The shortcuts below pass null for the child, toolkit and connection.
	 */
	public StudomatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudomatTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudomatWrapper(RowWrapperExpandConstraint constraint) {
		this("studomat", null, null, null, constraint);
	}

	public StudomatWrapper() {
		this("studomat", null, null, null, null);
	}
}
