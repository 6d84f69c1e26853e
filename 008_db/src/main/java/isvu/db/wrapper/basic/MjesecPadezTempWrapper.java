/*
 * Holds one mjesecPadezTemp row and may join padezJezik and mjesec as parents through their
 * foreign keys. Each parent is built with this wrapper as its child and the same toolkit,
 * connection and constraint. The QBE manager, references and default order are set after both
 * checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.MjesecPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table mjesecPadezTemp. Its parents padezJezik and mjesec are built only where
 * the expand constraint allows, so each may stay null.
 */
public class MjesecPadezTempWrapper extends RowWrapper {

	public CharField oznPadez;
	public SmallintField rbrMjesec;
	public CharField oznJezik;
	public CharField nazMjesec;

	public PadezJezikWrapper padezJezik;
	public MjesecWrapper mjesec;

	public MjesecPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjesecPadezTempTable());

		// A refused name leaves padezJezik null without stopping the mjesec check.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkMjesecPadezTempPadezJezik");
		}
		// MjesecWrapper extends RowWrapperML, not RowWrapper, but it is attached here the same way
		// as any other parent.
		if (continueExpand("mjesec", constraint)) {
			mjesec = new MjesecWrapper("mjesec", this, toolkit, connection, constraint);
			addParentWrapper(mjesec, "fkMjesecPadezTempMjesec");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MjesecPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("mjesecPadezTemp", null, null, null, constraint);
	}
}
