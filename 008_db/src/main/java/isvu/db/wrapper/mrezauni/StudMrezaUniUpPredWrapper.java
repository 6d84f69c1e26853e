/*
 * Wraps rows of the table described by StudMrezaUniUpPredTable for the RowWrapper framework. All
 * constructors delegate to the five-argument one, which binds toolkit and connection, attaches the
 * table, and sets the operation names from the static dbModel. It then builds up to three parent
 * wrappers, for the network student, the organisational unit and the course offer, each limited by
 * the constraint tree and linked through a named foreign key. As in the per-year wrapper,
 * setDbModel must be called before construction to change which names a new instance uses.
 */
package isvu.db.wrapper.mrezauni;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.mrezauni.StudMrezaUniUpPredTable;
import isvu.db.wrapper.basic.OrgJedMrezaUniWrapper;

public class StudMrezaUniUpPredWrapper extends RowWrapper {

	public CharField ESI;
	public IntegerField sifVU;
	public IntegerField sifOrgJedPartner;
	public SmallintField sifMrezaUni;

	public IntegerField sifPred;
	public SmallintField rbrPonudaPred;
	public CharField virtUpis;
	public CharField ocjenaMrezaUni;
	public DateField datumOcjenaMrezaUni;

	public StudMrezaUniStudWrapper studMrezaUniStud;
	public OrgJedMrezaUniWrapper orgJedMrezaUni;
	public PonudaPredOrgJedMrezaUniWrapper ponudaPredOrgJedMrezaUni;

	/**
	 * Of these three constants only STUDENTSKA changes anything in setTableNames. ZAVODSKA has no
	 * branch of its own and, like PDS, leaves the names untouched.
	 */
	public final static String STUDENTSKA = "studentska";
	public final static String ZAVODSKA = "zavodska";
	public final static String PDS = "pds";

	/**
	 * Class-wide model, separate from the one held by StudMrezaUniUpPredAkGodWrapper, so each
	 * class has to be set on its own.
	 */
	protected static String dbModel = STUDENTSKA;
	
	public StudMrezaUniUpPredWrapper(String instanceName,
			RowWrapper childWrapper, DatabaseToolkit toolkit,
			java.sql.Connection c, RowWrapperExpandConstraint constraintTree) {
		super(instanceName);
		setDatabaseToolkitAndConnection(toolkit, c);
		setChildWrapper(childWrapper);
		// Attached before setTableNames because that call changes the names on this table object.
		setTable(new StudMrezaUniUpPredTable());

		// prilikom kreiranja instance, postavlja imena tablica s kojima se radi
		setTableNames();

		// Each parent is created only if continueExpand allows its name. A parent that is skipped
		// leaves its field null, so code reading studMrezaUniStud, orgJedMrezaUni or
		// ponudaPredOrgJedMrezaUni must allow for that.
		if (continueExpand("studMrezaUniStud", constraintTree)) {
			studMrezaUniStud = new StudMrezaUniStudWrapper("studMrezaUniStud",
					this, toolkit, c, constraintTree);
			addParentWrapper(studMrezaUniStud, "fkStudMrezaUniUpPredStudMrezaUniStud");
		}

		if (continueExpand("orgJedMrezaUni", constraintTree)) {
			orgJedMrezaUni = new OrgJedMrezaUniWrapper("orgJedMrezaUni", this,
					toolkit, c, constraintTree);
			addParentWrapper(orgJedMrezaUni,
					"fkStudMrezaUniUpPredOrgJedMrezaUni");
		}

		if (continueExpand("ponudaPredOrgJedMrezaUni", constraintTree)) {
			ponudaPredOrgJedMrezaUni = new PonudaPredOrgJedMrezaUniWrapper(
					"ponudaPredOrgJedMrezaUni", this, toolkit, c,
					constraintTree);
			addParentWrapper(ponudaPredOrgJedMrezaUni,
					"fkStudMrezaUniUpPredPonudaPred");
		}

		// Set only after every permitted parent wrapper has been added.
		setQBEManager(new QBEManager(this));

		setReferences();

		setDefaultOrderBy();

	}

	/**
	 * Convenience constructors pass null for the child, toolkit, connection or constraint tree
	 * they omit, and all but this one use the instance name studMrezaUniUpPred.
	 */
	public StudMrezaUniUpPredWrapper(String instanceName) {
		this(instanceName, null, null, null, null);
	}

	public StudMrezaUniUpPredWrapper(RowWrapperExpandConstraint constraintTree) {
		this("studMrezaUniUpPred", null, null, null, constraintTree);
	}

	public StudMrezaUniUpPredWrapper() {
		this("studMrezaUniUpPred", null, null, null, null);
	}

	public StudMrezaUniUpPredWrapper(DatabaseToolkit toolkit,
			java.sql.Connection c) {
		this("studMrezaUniUpPred", null, toolkit, c, null);
	}

	public StudMrezaUniUpPredWrapper(DatabaseToolkit toolkit,
			java.sql.Connection c, RowWrapperExpandConstraint constraintTree) {
		this("studMrezaUniUpPred", null, toolkit, c, constraintTree);
	}

	/*
	 * Postavlja imena tablica s kojima se radi ovisno o aplikaciji koja poziva
	 * metodu.
	 */
	public void setTableNames() {
		// A null dbModel throws NullPointerException. With STUDENTSKA all four operations go to
		// studMrezaUniUpPredZaSiS, and every other value changes nothing.
		if (dbModel.equals(PDS)) {
			// razrada PDS modela podataka
		} 
		else if (dbModel.equals(STUDENTSKA)) {
			table.setSelectName("studMrezaUniUpPredZaSiS");
			table.setInsertName("studMrezaUniUpPredZaSiS");
			table.setUpdateName("studMrezaUniUpPredZaSiS");
			table.setDeleteName("studMrezaUniUpPredZaSiS");
		}

	}// setTableNames
	
	
	
	/*
	 * Postavlja inicijalni model podataka. Time se osigurava da aplikacije znaju
	 * koji su modeli podataka koja vezi Wrapper koristiti pa ne moraju sve
	 * ostale aplikacije to posebno definirati.
	 */
	public static void setDbModel(String dbModel) {
		// Applies only to instances of this class built later.
		StudMrezaUniUpPredWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}

}
