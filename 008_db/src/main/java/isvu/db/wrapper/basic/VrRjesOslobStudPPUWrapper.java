/*
 * Wraps a vrRjesOslobStudPPU row, an integer code and its description, with no parent wrappers;
 * the constructor binds toolkit, connection, child and table, then builds the query-by-example
 * manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrRjesOslobStudPPUTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrRjesOslobStudPPU.
 */
public class VrRjesOslobStudPPUWrapper extends RowWrapper {

	public IntegerField sifVrRjesOslobStudPPU;
	public CharField opisVrRjesOslobStudPPU;

	/**
	 * The constraint is never read, as nothing is expanded.
	 */
	public VrRjesOslobStudPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrRjesOslobStudPPUTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrRjesOslobStudPPU with all other arguments null.
	 */
	public VrRjesOslobStudPPUWrapper() {
		this("vrRjesOslobStudPPU", null, null, null, null);
	}
}
