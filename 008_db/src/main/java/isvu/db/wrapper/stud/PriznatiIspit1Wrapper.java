/*
 * Reuses the whole naknEvid1 wrapper, with its fields, parents and construction order. The only
 * change is that PriznatiIspit1Table is handed to the superclass constructor that accepts a table.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.PriznatiIspit1Table;

import java.sql.Connection;

/**
 * Row wrapper for table priznatiIspit1: a naknEvid1 row (an exam record with its recognition date
 * and remark), under the same instance name and parents.
 */
public class PriznatiIspit1Wrapper extends NaknEvid1Wrapper {

	public PriznatiIspit1Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The superclass builds everything against the table passed in here rather than its own.
		super(name, childWrapper, toolkit, connection, constraint, new PriznatiIspit1Table());
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public PriznatiIspit1Wrapper(RowWrapperExpandConstraint constraint) {
		this("naknEvid1", null, null, null, constraint);
	}
}
