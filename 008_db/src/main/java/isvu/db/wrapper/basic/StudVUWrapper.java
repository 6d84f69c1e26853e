/*
 * Binds one studVU row to typed columns and links up to six parent wrappers chosen by the
 * constraint. Its stud field is the isvu.db.wrapper.stud.StudWrapper named in the imports, not the
 * StudWrapper of this package, because a single-type import shadows a class from the same package.
 * Each parent is built with this wrapper as its child and with the caller's toolkit, connection
 * and constraint. Each is registered under its own foreign-key name before the query-by-example,
 * reference and ordering setup runs.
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

import isvu.db.table.basic.StudVUTable;
import isvu.db.wrapper.stud.StudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studVU. Its parents stud, orgJed, razlprestprava, mjestoRada, mjesto
 * and razlPrestPrava are built only where the expand constraint allows, so each may stay
 * null.
 */
public class StudVUWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField mbrStudStari;
	public DateField datIspis;
	public CharField eMailStud;
	public DateField datUpis;
	public CharField oznDijaspora;
	public SmallintField rbrMatKnj;
	public IntegerField sifRazlPrestPrava;
	public SmallintField brKopIndex;
	public DateField datPodDok;
	public CharField potpunoUISVU;
	public CharField emailAktivan;
	public CharField komentar;
	public CharField emailAktivKod;
	public CharField emailNaVU;
	public CharField AAIkorisnickaOznaka;
	public CharField AAIuid;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField ulicaBr;
	public CharField virtualIDstatus;
	public CharField subvencioniranNaDrugomVU;
	public IntegerField sifMjestoRada;
	public SmallintField akGodRazred;
	public SmallintField rbrRokRazred;
	public SmallintField sifSmjerRazred;
	public IntegerField rbrPrijRazred;

	public StudWrapper stud;
	public OrgJedWrapper orgJed;
	/**
	 * Two fields hold a RazlPrestPravaWrapper. razlprestprava and razlPrestPrava differ only in
	 * letter case and have separate expand keys and separate foreign keys (fkStudVURazlprestprava,
	 * fkStudVURazlPrestPrava), so either one, both or neither may be built.
	 */
	public RazlPrestPravaWrapper razlprestprava;
	public MjestoRadaWrapper mjestoRada;
	public MjestoWrapper mjesto;
	public RazlPrestPravaWrapper razlPrestPrava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudVUTable());

		// Parents are built in declaration order. Each parent's constructor receives this wrapper
		// as its child and the same constraint, so continueExpand runs again at every level of the
		// tree.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudVUStud");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudVUOrgJed");
		}
		if (continueExpand("razlprestprava", constraint)) {
			razlprestprava = new RazlPrestPravaWrapper("razlprestprava", this, toolkit, connection, constraint);
			addParentWrapper(razlprestprava, "fkStudVURazlprestprava");
		}
		if (continueExpand("mjestoRada", constraint)) {
			mjestoRada = new MjestoRadaWrapper("mjestoRada", this, toolkit, connection, constraint);
			addParentWrapper(mjestoRada, "fkStudVUMjestoRada");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkStudVUMjesto");
		}
		if (continueExpand("razlPrestPrava", constraint)) {
			razlPrestPrava = new RazlPrestPravaWrapper("razlPrestPrava", this, toolkit, connection, constraint);
			addParentWrapper(razlPrestPrava, "fkStudVURazlPrestPrava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level forms named studVU with no child, toolkit or connection; the no-argument form also
	 * passes a null constraint.
	 */
	public StudVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studVU", null, null, null, constraint);
	}

	public StudVUWrapper() {
		this("studVU", null, null, null, null);
	}

	/**
	 * The field is static, so this updates dbModel for every instance of this class but not the
	 * dbModel fields of other wrapper classes.
	 */
	public static void setDbModel(String dbModel) {
		StudVUWrapper.dbModel = dbModel;
	}
}
