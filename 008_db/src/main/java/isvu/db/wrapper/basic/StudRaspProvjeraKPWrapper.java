/*
 * Describes a studRaspProvjeraKP row, declaring only the JMBAG and sifTerminProvjeraKP fields, and
 * can link it to stud and terminProvjeraKP wrappers under their foreign keys. Parents are built
 * first where the constraint permits. The QBE manager, references and default order are set after
 * them. The only short constructor gives a top-level wrapper with no constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudRaspProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table studRaspProvjeraKP. Its parents stud and terminProvjeraKP are built only where
 * the expand constraint allows, so each may stay null.
 */
public class StudRaspProvjeraKPWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifTerminProvjeraKP;

	public StudWrapper stud;
	public TerminProvjeraKPWrapper terminProvjeraKP;

	public StudRaspProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudRaspProvjeraKPTable());

		// The student parent here is a StudWrapper, not a StudVUWrapper as in several sibling
		// wrappers, so it is expanded under the name stud.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudRaspProvjeraKPStud");
		}
		if (continueExpand("terminProvjeraKP", constraint)) {
			terminProvjeraKP = new TerminProvjeraKPWrapper("terminProvjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(terminProvjeraKP, "fkStudRaspProvjeraKPTerminProvjeraKP");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudRaspProvjeraKPWrapper() {
		this("studRaspProvjeraKP", null, null, null, null);
	}
}
