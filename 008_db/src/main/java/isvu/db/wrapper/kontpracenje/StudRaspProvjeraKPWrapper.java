/*
 * Maps one studRaspProvjeraKP row, which pairs a sifTerminProvjeraKP with a JMBAG. When the expand
 * constraint allows, it joins the row to its term through terminProvjeraKP and to the student
 * through stud. The term parent may in turn expand provjeraKP, dvorana and osoba under the same
 * constraint.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kontpracenje.StudRaspProvjeraKPTable;
import isvu.db.wrapper.basic.StudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studRaspProvjeraKP.
 */
public class StudRaspProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifTerminProvjeraKP;
	public CharField JMBAG;

	public TerminProvjeraKPWrapper terminProvjeraKP;
	public StudWrapper stud;

	public StudRaspProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudRaspProvjeraKPTable());

		if (continueExpand("terminProvjeraKP", constraint)) {
			// The term parent carries ukStudTerminProvjeraKP, a count of rows in this same table
			// that share its sifTerminProvjeraKP. For example, four students placed on one term
			// give 4 on each of their rows.
			terminProvjeraKP = new TerminProvjeraKPWrapper("terminProvjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(terminProvjeraKP, "fkStudRaspProvjeraKPTerminProvjeraKP");
		}

		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudRaspProvjeraKPStud");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudRaspProvjeraKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public StudRaspProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("studRaspProvjeraKP", null, null, null, constraint);
	}

	public StudRaspProvjeraKPWrapper() {
		this("studRaspProvjeraKP", null, null, null, null);
	}

	public StudRaspProvjeraKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("studRaspProvjeraKP", null, toolkit, connection, null);
	}
}
