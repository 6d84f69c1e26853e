/*
 * Maps one nazVrProgramLL row into the wrapper framework without any parent wrappers. Because
 * nothing is expanded, the constraint passed to the constructor is never used here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazVrProgramLLTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrProgramLL, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazVrProgramLLWrapper extends RowWrapper {

	public IntegerField sifVrProgramLL;
	public CharField oznJezik;
	public CharField nazVrProgramLL;

	public NazVrProgramLLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazVrProgramLLTable());

		// Placed after setTable, so the QBE manager, references and default order are built over
		// the nazVrProgramLL table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the sole convenience constructor, and it fixes the name nazVrProgramLL and leaves
	 * child, toolkit and connection null.
	 */
	public NazVrProgramLLWrapper(RowWrapperExpandConstraint constraint) {
		this("nazVrProgramLL", null, null, null, constraint);
	}
}
