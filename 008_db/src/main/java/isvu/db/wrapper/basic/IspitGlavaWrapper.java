/*
 * Maps rows of ispitGlava and can join up to three parents, rok, orgJed and pred, each checked
 * against the constraint on its own. The constructor binds the table, attaches whichever parents
 * are allowed, each under its own foreign key, and only then sets up query-by-example, references
 * and default ordering. A static dbModel string is held per class and changed through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.IspitGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table ispitGlava. Its parents rok, orgJed and pred are built only where the
 * expand constraint allows, so each may stay null.
 */
public class IspitGlavaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznVrstaRok;
	public IntegerField sifVU;

	public RokWrapper rok;
	public OrgJedWrapper orgJed;
	public PredWrapper pred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IspitGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitGlavaTable());

		// Parents are attached in the order rok, orgJed, pred; each one is built only when
		// continueExpand allows its name.
		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkIspitGlavaRok");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIspitGlavaOrgJed");
		}
		// With a constraint that allows only pred, for example, rok and orgJed stay null while
		// pred is built.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkIspitGlavaPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Roots a tree at ispitGlava with a caller-chosen constraint.
	 */
	public IspitGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("ispitGlava", null, null, null, constraint);
	}

	public IspitGlavaWrapper() {
		this("ispitGlava", null, null, null, null);
	}

	/**
	 * Replaces the class-wide static for every instance of this class; it is separate from the
	 * field of the same name in EvidSkolarinaZaRjesPromSkolarinaWrapper.
	 */
	public static void setDbModel(String dbModel) {
		IspitGlavaWrapper.dbModel = dbModel;
	}
}
