/*
 * Holds one mjesec row with no parents, built on RowWrapperML instead of RowWrapper. The
 * constructor sets toolkit, connection, child and table, then sets the QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.MjesecTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table mjesec.
 */
public class MjesecWrapper extends RowWrapperML {

	public SmallintField rbrMjesec;
	public CharField nazMjesec;

	public MjesecWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Goes through RowWrapperML's name constructor; the setup calls after it are the same as
		// in the plain RowWrapper subclasses.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjesecTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MjesecWrapper() {
		this("mjesec", null, null, null, null);
	}
}
