/*
 * Wraps a row of prijavaIspit, including paired login and timestamp columns. It may attach stud
 * and pred parents, each through its own foreign key when the constraint allows. The pred parent
 * is a full PredWrapper that may expand further. A static dbModel shared by all instances is set
 * through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.PrijavaIspitTable;

import java.sql.Connection;

/**
 * Row wrapper for table prijavaIspit. Its parents stud and pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PrijavaIspitWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField loginOdjava;
	public CharField loginPrijava;
	public CharField oznVrstaRok;
	public IntegerField rbrPrijava;
	public TimestampField vrijemeOdjava;
	public TimestampField vrijemePrijava;

	public StudWrapper stud;
	public PredWrapper pred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public PrijavaIspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijavaIspitTable());

		// stud is tested first and pred second, each decided on its own.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkPrijavaIspitStud");
		}
		// PredWrapper can expand up to four parents of its own, so this branch can add a large
		// subtree.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPrijavaIspitPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Shortcut with a constraint; the one below passes null. Both use the table name as wrapper
	 * name.
	 */
	public PrijavaIspitWrapper(RowWrapperExpandConstraint constraint) {
		this("prijavaIspit", null, null, null, constraint);
	}

	public PrijavaIspitWrapper() {
		this("prijavaIspit", null, null, null, null);
	}

	/**
	 * Changes dbModel only for PrijavaIspitWrapper; the same-named fields of other wrappers are
	 * separate statics.
	 */
	public static void setDbModel(String dbModel) {
		PrijavaIspitWrapper.dbModel = dbModel;
	}
}
