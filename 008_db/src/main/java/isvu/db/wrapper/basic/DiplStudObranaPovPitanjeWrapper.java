/*
 * Wraps a row of DiplStudObranaPovPitanjeTable and may attach diplStudObranaPov as its single
 * parent, joined through fkDiplStudObranaPovPitanjeDiplStudObranaPov. The class keeps its own
 * static dbModel, changed through setDbModel. The main constructor sets the table and the optional
 * parent, then the QBE manager, references and default order-by. The two short constructors
 * delegate with the name diplStudObranaPovPitanje.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplStudObranaPovPitanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudObranaPovPitanje. Its parents diplStudObranaPov are built only
 * where the expand constraint allows, so each may stay null.
 */
public class DiplStudObranaPovPitanjeWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField rbrObrana;
	public CharField oznOsoba;
	public SmallintField rbrPitanje;
	public DateField datumDiplRok;
	public CharField napomenaPitanje;
	public CharField tekstPitanje;

	public DiplStudObranaPovWrapper diplStudObranaPov;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplStudObranaPovPitanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudObranaPovPitanjeTable());

		if (continueExpand("diplStudObranaPov", constraint)) {
			// DiplStudObranaPovWrapper has no parents of its own, so this branch ends at that
			// wrapper whatever the constraint allows further down.
			diplStudObranaPov = new DiplStudObranaPovWrapper("diplStudObranaPov", this, toolkit, connection, constraint);
			addParentWrapper(diplStudObranaPov, "fkDiplStudObranaPovPitanjeDiplStudObranaPov");
		}

		// Runs after the parent branch, in the same order as the other wrappers here.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudObranaPovPitanjeWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form that passes only the caller's constraint.
		this("diplStudObranaPovPitanje", null, null, null, constraint);
	}

	public DiplStudObranaPovPitanjeWrapper() {
		// With a null constraint, whether the parent is built is up to continueExpand.
		this("diplStudObranaPovPitanje", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		// Replaces the static value for every instance of this class at once; other classes'
		// dbModel fields are separate.
		DiplStudObranaPovPitanjeWrapper.dbModel = dbModel;
	}
}
