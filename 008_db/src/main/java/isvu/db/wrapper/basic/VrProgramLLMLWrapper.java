/*
 * Wraps a row holding nazVrProgramLL for one sifVrProgramLL and oznJezik pair. The constructor
 * attaches the jezik and vrProgramLL parents through their named foreign keys, each only where
 * continueExpand allows it. It then builds the query-by-example manager, references and default
 * order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrProgramLLMLTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrProgramLL. Its parents jezik and vrProgramLL are built only where the
 * expand constraint allows, so each may stay null.
 */
public class VrProgramLLMLWrapper extends RowWrapper {

	public IntegerField sifVrProgramLL;
	public CharField oznJezik;
	public CharField nazVrProgramLL;

	public JezikWrapper jezik;
	public VrProgramLLWrapper vrProgramLL;

	public VrProgramLLMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrProgramLLMLTable());

		// Each parent gets this wrapper as its child and the same constraint; the two tests are
		// independent, so any mix of built parents can result.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkVrProgramLLMLJezik");
		}
		if (continueExpand("vrProgramLL", constraint)) {
			vrProgramLL = new VrProgramLLWrapper("vrProgramLL", this, toolkit, connection, constraint);
			addParentWrapper(vrProgramLL, "fkVrProgramLLMLVrProgramLL");
		}
		// Built after the parents are attached, whichever of them exist.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrProgramLLML, passing a null constraint to both expand checks.
	 */
	public VrProgramLLMLWrapper() {
		this("vrProgramLLML", null, null, null, null);
	}
}
