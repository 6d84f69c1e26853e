/*
 * Wraps one row of table rokRazredSmjerCentarVUDodBod as typed column fields, with optional
 * parents rokRazredSmjerCentarVU and vrDodBodRazred attached through their own foreign keys. After
 * both constraint checks, the QBEManager, references and default ordering are set, in that order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RokRazredSmjerCentarVUDodBodTable;

import java.sql.Connection;

/**
 * Row wrapper for table rokRazredSmjerCentarVUDodBod. Its parents rokRazredSmjerCentarVU and
 * vrDodBodRazred are built only where the expand constraint allows, so each may stay null.
 */
public class RokRazredSmjerCentarVUDodBodWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField rbrRok;
	public CharField oznCentarVU;
	public IntegerField sifVrDodBodRazred;
	/**
	 * brojMozeSeUpisati, brojPrijavljeni and brojUpisani are three separate SmallintField
	 * counters, and none is derived from another in this class.
	 */
	public SmallintField brojMozeSeUpisati;
	public SmallintField brojPrijavljeni;
	public SmallintField brojUpisani;

	public RokRazredSmjerCentarVUWrapper rokRazredSmjerCentarVU;
	public VrDodBodRazredWrapper vrDodBodRazred;

	/**
	 * Toolkit, connection and constraint pass unchanged to each parent. Each parent gets its own
	 * field name and this wrapper as its child.
	 */
	public RokRazredSmjerCentarVUDodBodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokRazredSmjerCentarVUDodBodTable());

		// For a constraint that allows both, rokRazredSmjerCentarVU is attached first under
		// fkRokRazredSmjerCentarVUDodBodRokRazredSmjerCentarVU. Then vrDodBodRazred is attached
		// under fkRokRazredSmjerCentarVUDodBodVrDodBodRazred.
		if (continueExpand("rokRazredSmjerCentarVU", constraint)) {
			rokRazredSmjerCentarVU = new RokRazredSmjerCentarVUWrapper("rokRazredSmjerCentarVU", this, toolkit, connection, constraint);
			addParentWrapper(rokRazredSmjerCentarVU, "fkRokRazredSmjerCentarVUDodBodRokRazredSmjerCentarVU");
		}
		if (continueExpand("vrDodBodRazred", constraint)) {
			vrDodBodRazred = new VrDodBodRazredWrapper("vrDodBodRazred", this, toolkit, connection, constraint);
			addParentWrapper(vrDodBodRazred, "fkRokRazredSmjerCentarVUDodBodVrDodBodRazred");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the default name and all nulls; the next constructor differs only by passing a
	 * constraint.
	 */
	public RokRazredSmjerCentarVUDodBodWrapper() {
		this("rokRazredSmjerCentarVUDodBod", null, null, null, null);
	}

	public RokRazredSmjerCentarVUDodBodWrapper(RowWrapperExpandConstraint constraint) {
		this("rokRazredSmjerCentarVUDodBod", null, null, null, constraint);
	}
}
