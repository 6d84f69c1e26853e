/*
 * Reuses the naknEvid2 wrapper and adds two columns of its own. PriznatiIspit2Table is handed to
 * the superclass constructor that takes a table, and that constructor builds the inherited fields
 * and parents.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.PriznatiIspit2Table;

import java.sql.Connection;

/**
 * Row wrapper for table priznatiIspit2: a naknEvid2 row, under the same instance name and
 * parents, with the recognition date and remark.
 */
public class PriznatiIspit2Wrapper extends NaknEvid2Wrapper {

	/**
	 * These two fields exist only in this subclass. Every other field and every parent comes from
	 * NaknEvid2Wrapper.
	 */
	public DateField datumPriznat;
	public CharField komentar;

	public PriznatiIspit2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The table is supplied here, and the superclass runs the full construction against it.
		super(name, childWrapper, toolkit, connection, constraint, new PriznatiIspit2Table());
	}

	public PriznatiIspit2Wrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with no child, toolkit or connection.
		this("naknEvid2", null, null, null, constraint);
	}
}
