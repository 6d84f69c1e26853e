/*
 * Maps one izdanaPotvrda row onto public fields, including rbrPotvrda, vrijeme and dopunskiTekst,
 * and can link five parent wrappers: studStudijVU, orgJed, jezik, potvrda and svrhaPotvrde. The
 * constructor binds toolkit, connection and child, sets the table, and attaches each parent the
 * constraint allows under its fkIzdanaPotvrda key. It then finishes with the QBE manager,
 * references and default ordering. A static dbModel is shared by all instances and can be changed
 * only through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzdanaPotvrdaTable;

import java.sql.Connection;

/**
 * Row wrapper for table izdanaPotvrda. Its parents studStudijVU, orgJed, jezik, potvrda and
 * svrhaPotvrde are built only where the expand constraint allows, so each may stay null.
 */
public class IzdanaPotvrdaWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField oznJezik;
	public CharField paralelniStudij;
	public CharField rbrPotvrda;
	public IntegerField sifPotvrda;
	public IntegerField sifSvrhaPotvrde;
	public IntegerField sifVU;
	public CharField ispisNepolozPredmeta;
	public CharField ispisPotvrdaBezPristojbe;
	public CharField vrijeme;
	public CharField dopunskiTekst;

	public StudStudijVUWrapper studStudijVU;
	public OrgJedWrapper orgJed;
	public JezikWrapper jezik;
	public PotvrdaWrapper potvrda;
	public SvrhaPotvrdeWrapper svrhaPotvrde;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzdanaPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaPotvrdaTable());

		// Names are checked one at a time, so the constraint can allow some parents and refuse
		// others; each refused parent leaves its field null. A parent that is built takes this
		// wrapper as its child and inherits the same constraint for its own expansion.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkIzdanaPotvrdaStudStudijVU");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzdanaPotvrdaOrgJed");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkIzdanaPotvrdaJezik");
		}
		if (continueExpand("potvrda", constraint)) {
			potvrda = new PotvrdaWrapper("potvrda", this, toolkit, connection, constraint);
			addParentWrapper(potvrda, "fkIzdanaPotvrdaPotvrda");
		}
		if (continueExpand("svrhaPotvrde", constraint)) {
			svrhaPotvrde = new SvrhaPotvrdeWrapper("svrhaPotvrde", this, toolkit, connection, constraint);
			addParentWrapper(svrhaPotvrde, "fkIzdanaPotvrdaSvrhaPotvrde");
		}

		// Kept last so the table and every permitted parent are already in place. New parents
		// belong above these calls.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with null child, toolkit and connection. There is no no-argument constructor,
	 * so callers always pass a constraint.
	 */
	public IzdanaPotvrdaWrapper(RowWrapperExpandConstraint constraint) {
		this("izdanaPotvrda", null, null, null, constraint);
	}

	/**
	 * Static setter, so one call changes the model for every IzdanaPotvrdaWrapper at once.
	 */
	public static void setDbModel(String dbModel) {
		IzdanaPotvrdaWrapper.dbModel = dbModel;
	}
}
