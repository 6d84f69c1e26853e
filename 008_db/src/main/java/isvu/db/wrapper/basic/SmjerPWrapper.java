/*
 * Maps one smjerP row, with code, name and work-place fields, and may link a mjestoRada parent
 * through fkSmjerPMjestoRada. SmjerKWrapper builds it as a parent, passing itself as child and
 * sharing its constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SmjerPTable;

import java.sql.Connection;

/**
 * Row wrapper for table smjerP. Its parents mjestoRada are built only where the expand constraint
 * allows, so each may stay null.
 */
public class SmjerPWrapper extends RowWrapper {

	public CharField sifSmjera;
	public CharField nazSmjera;
	public IntegerField brMjestaRada;
	public IntegerField sifMjestoRada;

	public MjestoRadaWrapper mjestoRada;

	public SmjerPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SmjerPTable());

		// The constraint received from the child is passed on unchanged, so the same rule decides
		// how far the tree grows above this wrapper.
		if (continueExpand("mjestoRada", constraint)) {
			mjestoRada = new MjestoRadaWrapper("mjestoRada", this, toolkit, connection, constraint);
			addParentWrapper(mjestoRada, "fkSmjerPMjestoRada");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper with null child, toolkit and connection.
	 */
	public SmjerPWrapper(RowWrapperExpandConstraint constraint) {
		this("smjerP", null, null, null, constraint);
	}
}
