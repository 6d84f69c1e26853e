/*
 * Maps one row of otkljucRokIspit onto typed fields. Each row pairs old and new exam results,
 * using S and N suffixed columns for the graders, grades, dates and complaint marks of the written
 * and oral parts. Up to seven parents are joined. Four of them are VOsobaUstPubWrapper instances
 * told apart only by their names. The static dbModel is class-wide state that only setDbModel
 * writes.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.OtkljucRokIspitTable;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.VOsobaUstPubWrapper;
import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table otkljucRokIspit. Its parents djelPismeniN, djelPismeniS, djelUsmeniN,
 * djelUsmeniS, studVU, restInfSustav and otkljucRok are built only where the expand constraint
 * allows, so each may stay null.
 */
public class OtkljucRokIspitWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField oznVrstaRok;
	public SmallintField rbrOtkljucRok;
	public IntegerField sifPred;
	public IntegerField sifRIS;
	public IntegerField sifVU;
	public CharField oznReklamN;
	public CharField oznReklamS;
	public CharField promIspitPov;
	public DateField datumIspitN;
	public DateField datumIspitS;
	public DateField datumRok;
	public CharField imeOsobaIzmjena;
	public SmallintField izbrisan;
	public CharField kratOcjenaPN;
	public CharField kratOcjenaPS;
	public CharField kratOcjenaUN;
	public CharField kratOcjenaUS;
	public CharField loginIzmjena;
	public SmallintField novi;
	public CharField oznDjelPismeniN;
	public CharField oznDjelPismeniS;
	public CharField oznDjelUsmeniN;
	public CharField oznDjelUsmeniS;
	public CharField prezOsobaIzmjena;
	public SmallintField sifOcjenaPismeniN;
	public SmallintField sifOcjenaPismeniS;
	public SmallintField sifOcjenaUsmeniN;
	public SmallintField sifOcjenaUsmeniS;

	public VOsobaUstPubWrapper djelPismeniN;
	public VOsobaUstPubWrapper djelPismeniS;
	public VOsobaUstPubWrapper djelUsmeniN;
	public VOsobaUstPubWrapper djelUsmeniS;
	public StudVUWrapper studVU;
	public RestInfSustavWrapper restInfSustav;
	public OtkljucRokWrapper otkljucRok;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * No computed or unbound columns are added. The constructor registers the table, the optional
	 * parents, and then the query-by-example manager, references and default order, in that
	 * sequence.
	 */
	public OtkljucRokIspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OtkljucRokIspitTable());

		// The four grader parents share one wrapper class, so a constraint must name each of
		// djelPismeniN, djelPismeniS, djelUsmeniN and djelUsmeniS separately. Accepting one of
		// them does not bring in the others.
		if (continueExpand("djelPismeniN", constraint)) {
			djelPismeniN = new VOsobaUstPubWrapper("djelPismeniN", this, toolkit, connection, constraint);
			addParentWrapper(djelPismeniN, "fkOtkljucRokIspitDjelPismeniN");
		}
		if (continueExpand("djelPismeniS", constraint)) {
			djelPismeniS = new VOsobaUstPubWrapper("djelPismeniS", this, toolkit, connection, constraint);
			addParentWrapper(djelPismeniS, "fkOtkljucRokIspitDjelPismeniS");
		}
		if (continueExpand("djelUsmeniN", constraint)) {
			djelUsmeniN = new VOsobaUstPubWrapper("djelUsmeniN", this, toolkit, connection, constraint);
			addParentWrapper(djelUsmeniN, "fkOtkljucRokIspitDjelUsmeniN");
		}
		if (continueExpand("djelUsmeniS", constraint)) {
			djelUsmeniS = new VOsobaUstPubWrapper("djelUsmeniS", this, toolkit, connection, constraint);
			addParentWrapper(djelUsmeniS, "fkOtkljucRokIspitDjelUsmeniS");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkOtkljucRokIspitStudVU");
		}
		// restInfSustav is the only parent taken from the koordinator package, and it joins
		// through fkOtkljucRokIspitRestInfSustav.
		if (continueExpand("restInfSustav", constraint)) {
			restInfSustav = new RestInfSustavWrapper("restInfSustav", this, toolkit, connection, constraint);
			addParentWrapper(restInfSustav, "fkOtkljucRokIspitRestInfSustav");
		}
		// otkljucRok is built from this package's OtkljucRokWrapper with the same constraint, so
		// its own parents are limited by the same rules.
		if (continueExpand("otkljucRok", constraint)) {
			otkljucRok = new OtkljucRokWrapper("otkljucRok", this, toolkit, connection, constraint);
			addParentWrapper(otkljucRok, "fkOtkljucRokIspitOtkljucRok");
		}

		// setReferences runs only after all seven optional parents have been added or skipped.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This starts a top-level tree named otkljucRokIspit, with the child, toolkit and connection
	 * all null.
	 */
	public OtkljucRokIspitWrapper(RowWrapperExpandConstraint constraint) {
		this("otkljucRokIspit", null, null, null, constraint);
	}

	/**
	 * This writes the static field, so the value applies to the whole class at once. Nothing here
	 * checks it, so null or any other string is stored exactly as passed.
	 */
	public static void setDbModel(String dbModel) {
		OtkljucRokIspitWrapper.dbModel = dbModel;
	}
}
