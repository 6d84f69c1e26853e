/*
 * Maps a row of programLLPadez: case, program, language and program name. The constructor sets
 * toolkit, connection, child and table, then tries two parents, padezJezik and programLL, each
 * with this wrapper as its child. Query-by-example, references and default ordering are set last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ProgramLLPadezTable;

import java.sql.Connection;

/**
 * Row wrapper for table programLLPadez. Its parents padezJezik and programLL are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ProgramLLPadezWrapper extends RowWrapper {

	public CharField oznPadez;
	public SmallintField sifProgramLL;
	public CharField oznJezik;
	public CharField nazProgramLL;

	public PadezJezikWrapper padezJezik;
	public ProgramLLWrapper programLL;

	public ProgramLLPadezWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgramLLPadezTable());

		// Language and case arrive here through the single padezJezik parent, whereas
		// ProgramLLMLWrapper expands jezik and padez as two separate parents.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkProgramLLPadezPadezJezik");
		}
		if (continueExpand("programLL", constraint)) {
			programLL = new ProgramLLWrapper("programLL", this, toolkit, connection, constraint);
			addParentWrapper(programLL, "fkProgramLLPadezProgramLL");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This constraint form is the only short constructor; it passes null for toolkit, connection
	 * and child.
	 */
	public ProgramLLPadezWrapper(RowWrapperExpandConstraint constraint) {
		this("programLLPadez", null, null, null, constraint);
	}
}
