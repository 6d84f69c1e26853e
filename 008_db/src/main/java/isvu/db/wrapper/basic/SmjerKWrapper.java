/*
 * Maps one smjerK row and, as far as the expand constraint permits, links parent wrappers for
 * smjer, mjestoRada and smjerP through their named foreign keys. Every parent gets this wrapper as
 * its child and shares the same toolkit, connection and constraint, so one constraint governs the
 * whole wrapper tree.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SmjerKTable;

import java.sql.Connection;

/**
 * Row wrapper for table smjerK. Its parents smjer, mjestoRada and smjerP are built only where the
 * expand constraint allows, so each may stay null.
 */
public class SmjerKWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public CharField sifSmjera;
	public IntegerField brMjestaRada;
	public IntegerField sifMjestoRada;

	public SmjerWrapper smjer;
	public MjestoRadaWrapper mjestoRada;
	public SmjerPWrapper smjerP;

	public SmjerKWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SmjerKTable());

		// Each parent is attached under its own foreign key name. The string passed to
		// continueExpand is also the wrapper name, so the constraint check and the field use one
		// key.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSmjerKSmjer");
		}
		if (continueExpand("mjestoRada", constraint)) {
			mjestoRada = new MjestoRadaWrapper("mjestoRada", this, toolkit, connection, constraint);
			addParentWrapper(mjestoRada, "fkSmjerKMjestoRada");
		}
		if (continueExpand("smjerP", constraint)) {
			smjerP = new SmjerPWrapper("smjerP", this, toolkit, connection, constraint);
			addParentWrapper(smjerP, "fkSmjerKSmjerP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only root constructor in this class; there is no no-argument form, so a caller always passes
	 * a constraint, possibly null.
	 */
	public SmjerKWrapper(RowWrapperExpandConstraint constraint) {
		this("smjerK", null, null, null, constraint);
	}
}
