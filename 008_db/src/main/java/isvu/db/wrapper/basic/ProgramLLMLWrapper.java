/*
 * Maps a row of programLLML, which holds a program name together with a language code and a case
 * code. The constructor sets toolkit, connection, child and table, then tries up to three parents
 * in order: jezik, padez and programLL. Each is built with this wrapper as its child and the same
 * toolkit, connection and constraint. Query-by-example, references and default ordering are set
 * last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ProgramLLMLTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table programLLML. Its parents jezik, padez and programLL are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ProgramLLMLWrapper extends RowWrapperML {

	public SmallintField sifProgramLL;
	public CharField nazProgramLL;
	public CharField oznJezik;
	public CharField oznPadez;

	public JezikWrapper jezik;
	public PadezWrapper padez;
	public ProgramLLWrapper programLL;

	public ProgramLLMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgramLLMLTable());

		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkProgramLLMLJezik");
		}
		if (continueExpand("padez", constraint)) {
			padez = new PadezWrapper("padez", this, toolkit, connection, constraint);
			addParentWrapper(padez, "fkProgramLLMLPadez");
		}
		// ProgramLLWrapper goes on to try vrProgramLL, orgJed and vrRazmjena with this same
		// constraint, so admitting programLL can add a second level of wrappers.
		if (continueExpand("programLL", constraint)) {
			programLL = new ProgramLLWrapper("programLL", this, toolkit, connection, constraint);
			addParentWrapper(programLL, "fkProgramLLMLProgramLL");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for toolkit, connection, child and constraint.
	 */
	public ProgramLLMLWrapper() {
		this("programLLML", null, null, null, null);
	}
}
