/*
 * Wraps a row of DiplTemaNaslovTable and may attach jezik and diplTema as parents, joined through
 * fkDiplTemaNaslovJezik and fkDiplTemaNaslovDiplTema. Each parent is built with this wrapper as
 * its child, using the same toolkit, connection and constraint. Once the parents are handled, the
 * QBE manager, references and default order-by are set. The class holds its own static dbModel,
 * written through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplTemaNaslovTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplTemaNaslov. Its parents jezik and diplTema are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DiplTemaNaslovWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField oznOsoba;
	public SmallintField rbrTema;
	public CharField oznJezik;
	public CharField naslovTema;
	public LongvarcharField opisTema;

	public JezikWrapper jezik;
	public DiplTemaWrapper diplTema;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplTemaNaslovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplTemaNaslovTable());

		if (continueExpand("jezik", constraint)) {
			// The jezik parent is checked first, so when both are allowed it is added before
			// diplTema.
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkDiplTemaNaslovJezik");
		}
		if (continueExpand("diplTema", constraint)) {
			// DiplTemaWrapper is built under the same constraint, so whatever it expands further
			// is limited the same way.
			diplTema = new DiplTemaWrapper("diplTema", this, toolkit, connection, constraint);
			addParentWrapper(diplTema, "fkDiplTemaNaslovDiplTema");
		}

		// Created once both parent branches have run.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplTemaNaslovWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named diplTemaNaslov that takes only the caller's constraint.
		this("diplTemaNaslov", null, null, null, constraint);
	}

	public DiplTemaNaslovWrapper() {
		// Passes a null constraint, so continueExpand alone decides on jezik and diplTema.
		this("diplTemaNaslov", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		// Sets the value shared by all instances of this class only; other wrapper classes keep
		// their own.
		DiplTemaNaslovWrapper.dbModel = dbModel;
	}
}
