/*
 * Maps a naknEvid1 row, with its key columns, two grade codes, dates and flags, and adds the
 * computed field kratOcjenaUsmeni. Both public paths and any subclass funnel into the protected
 * constructor, which takes the table object. That lets a subclass supply a wider table while
 * reusing the same fields and parent setup. Up to six parents are linked, two of them
 * OsobaUstWrapper and two OcjenaWrapper, each under its own name and foreign key. The static
 * dbModel string is shared by every instance and read through getDbModel.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.NaknEvid1Table;
import isvu.db.wrapper.basic.OcjenaWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table naknEvid1. Its parents osobaUstU, rok, naknEvidGlava, ocjenaP, osobaUstP
 * and ocjenaU are built only where the expand constraint allows, so each may stay null.
 */
public class NaknEvid1Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznVrstaRok;
	public IntegerField sifVU;
	public CharField oznDjelPismeni;
	public SmallintField sifOcjenaPismeni;
	public CharField oznReklam;
	public SmallintField sifOcjenaUsmeni;
	public DateField datumIspit;
	public CharField oznDjelUsmeni;
	public CharField ispitVazi;
	public SmallintField rbrIzlaz;
	public DateField datumPriznat;
	public CharField komentar;
	public CharField kratOcjenaUsmeni;

	public OsobaUstWrapper osobaUstU;
	public RokWrapper rok;
	public NaknEvidGlavaWrapper naknEvidGlava;
	public OcjenaWrapper ocjenaP;
	public OsobaUstWrapper osobaUstP;
	public OcjenaWrapper ocjenaU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public NaknEvid1Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Passes a fresh NaknEvid1Table, so plain naknEvid1 wrappers and subclasses run one setup
		// sequence.
		this(name, childWrapper, toolkit, connection, constraint, new NaknEvid1Table());
	}

	/**
	 * For a wrapper whose table has every column and key of naknEvid1 and more columns of its
	 * own, as the recognised exams have.
	 */
	protected NaknEvid1Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint, NaknEvid1Table table) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// The table comes from the caller; a subclass may pass an instance of a NaknEvid1Table
		// subclass, and every step below works on that table.
		setTable(table);

		// the grade's short name is not a column of the exam records: the server's function gives it, as in IspitWrapper
		kratOcjenaUsmeni = new CharField(this, "kratOcjenaUsmeni", "", "", 30, 0, true, false);
		// The expression reads the row's sifOcjenaUsmeni and sifVU, so both must be columns of
		// whatever table was passed in.
		kratOcjenaUsmeni.setSqlExpressionProcedure(" vratiLokalnuOcjenu(--table--.sifOcjenaUsmeni, --table--.sifVU)");
		// Registered before any parent and before the QBEManager is created, so it is already
		// among this wrapper's fields when those are set up.
		addWrapperField(kratOcjenaUsmeni);

		// osobaUstU and osobaUstP are separate OsobaUstWrapper parents on different foreign keys;
		// only their name strings tell them apart to continueExpand and in the wrapper tree.
		if (continueExpand("osobaUstU", constraint)) {
			osobaUstU = new OsobaUstWrapper("osobaUstU", this, toolkit, connection, constraint);
			addParentWrapper(osobaUstU, "fkNaknEvid1OsobaUstU");
		}
		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkNaknEvid1Rok");
		}
		if (continueExpand("naknEvidGlava", constraint)) {
			// NaknEvidGlavaWrapper may in turn build its own orgJed, stud, razlprestprava and
			// smjer parents under the same constraint.
			naknEvidGlava = new NaknEvidGlavaWrapper("naknEvidGlava", this, toolkit, connection, constraint);
			addParentWrapper(naknEvidGlava, "fkNaknEvid1NaknEvidGlava");
		}
		if (continueExpand("ocjenaP", constraint)) {
			// ocjenaP and ocjenaU are both OcjenaWrapper on separate foreign keys, so a constraint
			// can expand one without the other.
			ocjenaP = new OcjenaWrapper("ocjenaP", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaP, "fkNaknEvid1OcjenaP");
		}
		if (continueExpand("osobaUstP", constraint)) {
			osobaUstP = new OsobaUstWrapper("osobaUstP", this, toolkit, connection, constraint);
			addParentWrapper(osobaUstP, "fkNaknEvid1OsobaUstP");
		}
		if (continueExpand("ocjenaU", constraint)) {
			ocjenaU = new OcjenaWrapper("ocjenaU", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaU, "fkNaknEvid1OcjenaU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level entry: no child, toolkit or connection, and the constraint alone decides which of
	 * the six parents exist.
	 */
	public NaknEvid1Wrapper(RowWrapperExpandConstraint constraint) {
		this("naknEvid1", null, null, null, constraint);
	}

	/**
	 * Writes the single static value shared by every NaknEvid1Wrapper instance and subclass, so
	 * later getDbModel calls see the new value.
	 */
	public static void setDbModel(String dbModel) {
		NaknEvid1Wrapper.dbModel = dbModel;
	}

	/**
	 * Returns the last value passed to setDbModel, or "studentska" if setDbModel was never called.
	 */
	public static String getDbModel() {
		return dbModel;
	}
}
