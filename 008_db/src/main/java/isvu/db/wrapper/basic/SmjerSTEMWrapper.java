/*
 * Maps one smjerSTEM row, a programme key with two pairs of from and to academic-year columns, and
 * may link a smjer parent through fkSmjerSTEMSmjer. The constructor keeps the usual order:
 * connection, table, optional parent, then QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SmjerSTEMTable;

import java.sql.Connection;

/**
 * Row wrapper for table smjerSTEM. Its parent smjer is built only where the expand constraint allows,
 * so it may stay null.
 */
public class SmjerSTEMWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField akGodinaDo;
	public SmallintField akGodinaDo2;
	public SmallintField akGodinaOd;
	public SmallintField akGodinaOd2;

	public SmjerWrapper smjer;

	public SmjerSTEMWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SmjerSTEMTable());

		// smjer is left null when the constraint stops expansion, so code that reads it must check
		// for null.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSmjerSTEMSmjer");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper with all arguments null, including the constraint.
	 */
	public SmjerSTEMWrapper() {
		this("smjerSTEM", null, null, null, null);
	}

	/**
	 * Root wrapper with a constraint chosen by the caller.
	 */
	public SmjerSTEMWrapper(RowWrapperExpandConstraint constraint) {
		this("smjerSTEM", null, null, null, constraint);
	}
}
