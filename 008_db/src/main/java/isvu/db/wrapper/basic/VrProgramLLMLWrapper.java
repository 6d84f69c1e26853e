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
 * Row wrapper for table vrProgramLLML. Its parent jezik is built only where the expand constraint
 * allows, so it may stay null.
 */
public class VrProgramLLMLWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifVrProgramLL;
	public CharField nazVrProgramLL;
	public CharField vrProgramLL;

	public JezikWrapper jezik;

	public VrProgramLLMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrProgramLLMLTable());

		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkVrProgramLLMLJezik");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrProgramLLMLWrapper() {
		this("vrProgramLLML", null, null, null, null);
	}
}
