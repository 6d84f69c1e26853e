/*
 * Wraps one studDozvole row: JMBAG, sifVUDaje, sifVUPrima and razlog, plus two optional StudVU
 * parents. The constructor binds the toolkit and connection, attaches the table and expands each
 * parent only if the constraint allows. It then sets up query by example, references and default
 * ordering, in that order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudDozvoleTable;

import java.sql.Connection;

/**
 * Row wrapper for table studDozvole. Its parents studVUDaje and studVUPrima are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudDozvoleWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVUDaje;
	public IntegerField sifVUPrima;
	public CharField razlog;

	/**
	 * Both parents share the type StudVUWrapper. Only the expand names and the foreign key names
	 * tell them apart, so swapping one of those strings in the constructor joins a parent through
	 * the other key.
	 */
	public StudVUWrapper studVUDaje;
	public StudVUWrapper studVUPrima;

	public StudDozvoleWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudDozvoleTable());

		if (continueExpand("studVUDaje", constraint)) {
			studVUDaje = new StudVUWrapper("studVUDaje", this, toolkit, connection, constraint);
			addParentWrapper(studVUDaje, "fkStudDozvoleStudVUDaje");
		}
		if (continueExpand("studVUPrima", constraint)) {
			studVUPrima = new StudVUWrapper("studVUPrima", this, toolkit, connection, constraint);
			addParentWrapper(studVUPrima, "fkStudDozvoleStudVUPrima");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root with null toolkit, connection, child and constraint. What a null constraint
	 * permits is decided inside continueExpand.
	 */
	public StudDozvoleWrapper() {
		this("studDozvole", null, null, null, null);
	}

	public StudDozvoleWrapper(RowWrapperExpandConstraint constraint) {
		this("studDozvole", null, null, null, constraint);
	}
}
