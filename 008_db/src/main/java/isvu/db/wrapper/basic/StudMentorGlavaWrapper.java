/*
 * Wraps one studMentorGlava row of JMBAG, sifVU and sifSmjer, with no parent wrappers, so the
 * constraint argument is never consulted. The constructor binds the toolkit and connection, the
 * child link and the table, then sets up query by example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudMentorGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table studMentorGlava.
 */
public class StudMentorGlavaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;

	public StudMentorGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudMentorGlavaTable());

		// Called after the table is set, just as in the wrappers that do have parents. Here there
		// are no parents to wait for.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root with every argument null. The null constraint has no effect because nothing is
	 * expanded.
	 */
	public StudMentorGlavaWrapper() {
		this("studMentorGlava", null, null, null, null);
	}
}
