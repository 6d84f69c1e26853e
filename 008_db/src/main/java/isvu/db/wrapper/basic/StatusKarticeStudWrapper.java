/*
 * Maps one statusKarticeStud row, tying a card status code to a student JMBAG, an institution and
 * a validity date, and may link parents studVU and statusKartice. Each parent is a full wrapper
 * built with this wrapper as its child and sharing toolkit, connection and constraint. It is
 * attached under its foreign key name before QBE, references and order are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StatusKarticeStudTable;

import java.sql.Connection;

/**
 * Row wrapper for table statusKarticeStud. Its parents studVU and statusKartice are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StatusKarticeStudWrapper extends RowWrapper {

	public IntegerField sifStatusaKartice;
	public CharField JMBAG;
	public IntegerField sifVU;
	public DateField datValjanosti;

	public StudVUWrapper studVU;
	public StatusKarticeWrapper statusKartice;

	public StatusKarticeStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusKarticeStudTable());

		// studVU and statusKartice are checked separately, so a constraint may expand one and not
		// the other.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStatusKarticeStudStudVU");
		}
		if (continueExpand("statusKartice", constraint)) {
			statusKartice = new StatusKarticeWrapper("statusKartice", this, toolkit, connection, constraint);
			addParentWrapper(statusKartice, "fkStatusKarticeStudStatusKartice");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * There are two root constructors: this one takes the caller's constraint, and the one below
	 * passes a null constraint.
	 */
	public StatusKarticeStudWrapper(RowWrapperExpandConstraint constraint) {
		this("statusKarticeStud", null, null, null, constraint);
	}

	public StatusKarticeStudWrapper() {
		this("statusKarticeStud", null, null, null, null);
	}
}
