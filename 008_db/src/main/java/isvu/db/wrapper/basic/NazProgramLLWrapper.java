/*
 * Maps one nazProgramLL row into the wrapper framework without any parent wrappers. Because
 * nothing is expanded, the constraint argument is accepted but never used by this constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazProgramLLTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazProgramLL, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazProgramLLWrapper extends RowWrapper {

	public SmallintField sifProgramLL;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazProgramLL;

	public NazProgramLLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazProgramLLTable());

		// These three calls come after setTable, so they run on a wrapper whose table is already
		// set. Reordering them before it would leave them without a table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only convenience constructor. It names the wrapper nazProgramLL and leaves
	 * child, toolkit and connection null.
	 */
	public NazProgramLLWrapper(RowWrapperExpandConstraint constraint) {
		this("nazProgramLL", null, null, null, constraint);
	}
}
