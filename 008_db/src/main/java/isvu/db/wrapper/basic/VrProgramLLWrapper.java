/*
 * Wraps a vrProgramLL row (code, name, active flag and partnerMaticnoVU) on the RowWrapperML base
 * rather than plain RowWrapper; with no parents, the constructor binds toolkit, connection, child
 * and table and then builds the query-by-example manager.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrProgramLLTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table vrProgramLL.
 */
public class VrProgramLLWrapper extends RowWrapperML {

	public IntegerField sifVrProgramLL;
	public CharField nazVrProgramLL;
	public CharField aktivanVrProgramLL;
	public CharField partnerMaticnoVU;

	/**
	 * The constraint goes unused, since nothing is expanded.
	 */
	public VrProgramLLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrProgramLLTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrProgramLL with all other arguments null.
	 */
	public VrProgramLLWrapper() {
		this("vrProgramLL", null, null, null, null);
	}
}
