/*
 * Wraps one studDrzav row, whose columns pair JMBAG and oznDrzavlj with the datDrzavljOd and
 * datDrzavljDo dates. Construction follows a fixed order. The toolkit, connection, child link and
 * table come first. The stud and drzava parents follow where the constraint permits. Query by
 * example, references and default ordering come last, so they see every attached parent.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudDrzavTable;

import java.sql.Connection;

/**
 * Row wrapper for table studDrzav. Its parents stud and drzava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudDrzavWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField oznDrzavlj;
	public DateField datDrzavljOd;
	public DateField datDrzavljDo;

	public StudWrapper stud;
	public DrzavaWrapper drzava;

	public StudDrzavWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudDrzavTable());

		// Each parent gets this wrapper as its child and the same constraint, so its own parents
		// are expanded inside this call.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudDrzavStud");
		}
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkStudDrzavDrzava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors build a root with null toolkit, connection and child. They differ
	 * only in whether a constraint is passed.
	 */
	public StudDrzavWrapper(RowWrapperExpandConstraint constraint) {
		this("studDrzav", null, null, null, constraint);
	}

	public StudDrzavWrapper() {
		this("studDrzav", null, null, null, null);
	}
}
