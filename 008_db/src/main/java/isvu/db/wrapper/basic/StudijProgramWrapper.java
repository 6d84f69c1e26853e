/*
 * Binds one studijProgram row, sifStudijProgram and nazStudijProgram, to typed columns. It has no
 * parent wrappers, so the constructor sets the toolkit, child and table and goes straight to the
 * query-by-example, reference and ordering setup.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudijProgramTable;

import java.sql.Connection;

/**
 * Row wrapper for table studijProgram.
 */
public class StudijProgramWrapper extends RowWrapper {

	public SmallintField sifStudijProgram;
	public CharField nazStudijProgram;

	public StudijProgramWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudijProgramTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shorter form: it uses the name studijProgram and passes null for the child,
	 * toolkit, connection and constraint.
	 */
	public StudijProgramWrapper() {
		this("studijProgram", null, null, null, null);
	}
}
