/*
 * Wraps rows of the table described by StudMrezaUniUpPredAkGodTable for the RowWrapper framework.
 * Every constructor funnels into the five-argument one, which binds toolkit and connection,
 * attaches the table, and picks the select, insert, update and delete names from the class-wide
 * dbModel. It then adds a grade field computed by the database and creates whichever of the two
 * parent wrappers the constraint tree allows. Because dbModel is static and is read only when
 * table names are set, setDbModel must run before a wrapper is built for the new model to apply to
 * it.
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

import isvu.db.table.mrezauni.StudMrezaUniUpPredAkGodTable;

public class StudMrezaUniUpPredAkGodWrapper extends RowWrapper {

	public CharField ESI;
	public IntegerField sifStudMrezaUni;
	public IntegerField sifVU;
	public IntegerField sifOrgJedPartner;
	public CharField dolazniOdlazni;
	public SmallintField sifMrezaUni;
	public IntegerField sifPred;
	public SmallintField rbrPonudaPred;
	public CharField virtUpis;
	public CharField ocjenaMrezaUni;
	public DateField datumOcjenaMrezaUni;
	public SmallintField akGodina;
	public SmallintField brojUpPred;
	public SmallintField brojPredBoravak;
	public CharField kratOcjenaZaVU;
	public DateField datumIspit;
	public CharField kratECTSOcjenaZaVU;

	public StudMrezaUniAkGodVUWrapper studMrezaUniAkGodVU;
	public PonudaPredOrgJedMrezaUniWrapper ponudaPredOrgJedMrezaUni;

	public final static String STUDENTSKA = "studentska";
	public final static String PDS = "pds";
	
	/**
	 * Shared by every instance of this class and defaulting to STUDENTSKA, so wrappers built
	 * without any setDbModel call use the ZaSiS names.
	 */
	protected static String dbModel = STUDENTSKA;

	public StudMrezaUniUpPredAkGodWrapper(String instanceName,
			RowWrapper childWrapper, DatabaseToolkit toolkit,
			java.sql.Connection c, RowWrapperExpandConstraint constraintTree) {
		super(instanceName);
		setDatabaseToolkitAndConnection(toolkit, c);
		setChildWrapper(childWrapper);
		// The table must be attached before setTableNames runs, because that method renames the
		// operations on the inherited table field.
		setTable(new StudMrezaUniUpPredAkGodTable());

		// prilikom kreiranja instance, postavlja imena tablica s kojima se radi
		setTableNames();

		// This is not a stored column but a value computed in SQL: the row's kratOcjenaZaVU and
		// sifVU go to the database function vratiECTSocjenu, and the subquery returns kratOcjena
		// from the ocjena row whose sifOcjena equals that result.
		kratECTSOcjenaZaVU =
				new CharField(this, "kratECTSOcjenaZaVU", "", "", 3, 1, true, true);
		kratECTSOcjenaZaVU
				.setSqlExpressionProcedure("(SELECT ocjena.kratOcjena FROM ocjena"
						+ " WHERE sifOcjena = vratiECTSocjenu(studMrezaUniUpPredAkGod.kratOcjenaZaVU,"
						+ "  studMrezaUniUpPredAkGod.sifVU))");
		addWrapperField(kratECTSOcjenaZaVU);

		// A parent wrapper is built only when the constraint tree permits expanding that name,
		// otherwise the field stays null. The new wrapper takes this one as its child and is
		// joined through the named foreign key.
		if (continueExpand("studMrezaUniAkGodVU", constraintTree)) {
			studMrezaUniAkGodVU =
					new StudMrezaUniAkGodVUWrapper("studMrezaUniAkGodVU", this,
							toolkit, c, constraintTree);
			addParentWrapper(studMrezaUniAkGodVU,
					"fkStudMrezaUniUpPredAkGodStudMrezaUniAkGodVU");
		}

		if (continueExpand("ponudaPredOrgJedMrezaUni", constraintTree)) {
			ponudaPredOrgJedMrezaUni =
					new PonudaPredOrgJedMrezaUniWrapper(
							"ponudaPredOrgJedMrezaUni", this, toolkit, c,
							constraintTree);
			addParentWrapper(ponudaPredOrgJedMrezaUni,
					"fkStudMrezaUniUpPredAkGodPonudaPred");
		}
		// Query-by-example support, references and default ordering are set last, after the
		// computed field and any expanded parents are registered.
		setQBEManager(new QBEManager(this));

		setReferences();

		setDefaultOrderBy();

	}

	/**
	 * The shorter constructors pass null for whatever they omit, and all except this one use the
	 * fixed instance name studMrezaUniUpPredAkGod.
	 */
	public StudMrezaUniUpPredAkGodWrapper(String instanceName) {
		this(instanceName, null, null, null, null);
	}

	public StudMrezaUniUpPredAkGodWrapper(
			RowWrapperExpandConstraint constraintTree) {
		this("studMrezaUniUpPredAkGod", null, null, null, constraintTree);
	}

	public StudMrezaUniUpPredAkGodWrapper() {
		this("studMrezaUniUpPredAkGod", null, null, null, null);
	}

	public StudMrezaUniUpPredAkGodWrapper(DatabaseToolkit toolkit,
			java.sql.Connection c) {
		this("studMrezaUniUpPredAkGod", null, toolkit, c, null);
	}

	public StudMrezaUniUpPredAkGodWrapper(DatabaseToolkit toolkit,
			java.sql.Connection c, RowWrapperExpandConstraint constraintTree) {
		this("studMrezaUniUpPredAkGod", null, toolkit, c, constraintTree);
	}
	
	/*
	 * Postavlja imena tablica s kojima se radi ovisno o aplikaciji koja poziva
	 * metodu.
	 */
	public void setTableNames() {
		// A null dbModel throws NullPointerException here. For PDS, or any value other than
		// STUDENTSKA, the table names are left as they were.
		if (dbModel.equals(PDS)) {
			// razrada PDS modela podataka
		} 
		else if (dbModel.equals(STUDENTSKA)) {
			table.setSelectName("studMrezaUniUpPredAkGodZaSiS");
			table.setInsertName("studMrezaUniUpPredAkGodZaSiS");
			table.setUpdateName("studMrezaUniUpPredAkGodZaSiS");
			table.setDeleteName("studMrezaUniUpPredAkGodZaSiS");
		}

	}// setTableNames
	
	
	
	/*
	 * Postavlja inicijalni model podataka. Time se osigurava da aplikacije znaju
	 * koji su modeli podataka koja vezi Wrapper koristiti pa ne moraju sve
	 * ostale aplikacije to posebno definirati.
	 */
	public static void setDbModel(String dbModel) {
		// Affects only instances of this class created afterwards, since existing wrappers chose
		// their table names in their constructors.
		StudMrezaUniUpPredAkGodWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}
}
