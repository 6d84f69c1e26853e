/*
 * Maps a naknEvid2 row: student and institution codes, sifPred, sifStatUpPred, the exam date,
 * oral-grade columns and oznOsoba. Unlike in naknEvid1, kratOcjenaUsmeni here is only a declared
 * field, and this class attaches no server expression to it. The protected constructor takes the
 * table, so a subclass can reuse the whole setup. Up to five parents are built only where
 * continueExpand allows, and each is given this wrapper as its child and the same constraint. A
 * static dbModel string is shared across all instances.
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

import isvu.db.table.stud.NaknEvid2Table;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;
import isvu.db.wrapper.basic.OcjenaWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.StatUpPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table naknEvid2. Its parents allOsobaUstPub, pred, statUpPred, ocjena and
 * naknEvidGlava are built only where the expand constraint allows, so each may stay null.
 */
public class NaknEvid2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField sifStatUpPred;
	public DateField datumIspit;
	public CharField oznDjelUsmeni;
	public CharField kratOcjenaUsmeni;
	public SmallintField sifOcjenaUsmeni;
	public CharField oznOsoba;

	public AllOsobaUstPubWrapper allOsobaUstPub;
	public PredWrapper pred;
	public StatUpPredWrapper statUpPred;
	public OcjenaWrapper ocjena;
	public NaknEvidGlavaWrapper naknEvidGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public NaknEvid2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Supplies a new NaknEvid2Table, so the default path and the subclass path share one
		// constructor body.
		this(name, childWrapper, toolkit, connection, constraint, new NaknEvid2Table());
	}

	/**
	 * For a wrapper whose table has every column and key of naknEvid2 and more columns of its
	 * own, as the recognised exams have.
	 */
	protected NaknEvid2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint, NaknEvid2Table table) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// A subclass's wider table is bound here, before the parents and the QBEManager are
		// created over this wrapper.
		setTable(table);

		// The person parent is an AllOsobaUstPubWrapper on fkNaknEvid2AllOsobaUstPub, not an
		// OsobaUstWrapper as in naknEvid1.
		if (continueExpand("allOsobaUstPub", constraint)) {
			allOsobaUstPub = new AllOsobaUstPubWrapper("allOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaUstPub, "fkNaknEvid2AllOsobaUstPub");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkNaknEvid2Pred");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkNaknEvid2StatUpPred");
		}
		// A single grade parent named ocjena, whereas naknEvid1 has two, so constraints written
		// for naknEvid1's ocjenaP or ocjenaU do not match here.
		if (continueExpand("ocjena", constraint)) {
			ocjena = new OcjenaWrapper("ocjena", this, toolkit, connection, constraint);
			addParentWrapper(ocjena, "fkNaknEvid2Ocjena");
		}
		// Building this parent runs its own expansion checks, so a permissive constraint here can
		// create several more wrappers beneath it.
		if (continueExpand("naknEvidGlava", constraint)) {
			naknEvidGlava = new NaknEvidGlavaWrapper("naknEvidGlava", this, toolkit, connection, constraint);
			addParentWrapper(naknEvidGlava, "fkNaknEvid2NaknEvidGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level entry where the caller's constraint picks which of the five parents exist.
	 */
	public NaknEvid2Wrapper(RowWrapperExpandConstraint constraint) {
		this("naknEvid2", null, null, null, constraint);
	}

	/**
	 * Hands a null constraint to continueExpand for every parent; what that yields depends on
	 * continueExpand.
	 */
	public NaknEvid2Wrapper() {
		this("naknEvid2", null, null, null, null);
	}

	/**
	 * Replaces the one static value shared by all instances and subclasses of this wrapper.
	 */
	public static void setDbModel(String dbModel) {
		NaknEvid2Wrapper.dbModel = dbModel;
	}

	/**
	 * Gives "studentska" until setDbModel is called, and afterwards the last value set.
	 */
	public static String getDbModel() {
		return dbModel;
	}
}
