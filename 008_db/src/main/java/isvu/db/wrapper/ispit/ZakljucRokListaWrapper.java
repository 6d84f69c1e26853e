/*
 * Describes one row of zakljucRokLista, with up to six parent wrappers, three computed columns
 * that are always present and three optional ones governed by static flags. The computed columns
 * are SQL expressions that call server functions on the row's JMBAG, sifPred, sifVU, grade codes
 * and datumRok; none of them is a stored column. The constructor registers the table and the fixed
 * computed columns, adds the allowed parents, and sets up query-by-example, references and default
 * order. It applies the flags last. Since the flags are static, an existing wrapper changes its
 * optional columns only when handleCustomWrapperFields is called on it again.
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
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.ispit.ZakljucRokListaTable;
import isvu.db.wrapper.basic.OcjenaWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zakljucRokLista. Its parents studVU, osobaUstU, osobaUstP, ocjenaP,
 * ocjenaU and zakljucRokGlava are built only where the expand constraint allows, so each may stay
 * null.
 */
public class ZakljucRokListaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznDjelUsmeni;
	public IntegerField sifVU;
	public DateField datumIspit;
	public CharField kratOcjenaUsmeni;
	public SmallintField sifOcjenaUsmeni;
	public SmallintField rbrIzlaz;
	public SmallintField sifOcjenaPismeni;
	public CharField oznDjelPismeni;
	public CharField kratOcjenaPismeni;
	public CharField ispitVazi;
	public CharField oznVrstaRok;
	public CharField oznReklam;
	public CharField ispitPredPovj;
	public DateField datumPriznat;
	public CharField komentar;
	public CharField centriVUInacinIzvedbe;
	public CharField imaOslob;
	public CharField smjeroviIizbGrupe;

	public StudVUWrapper studVU;
	public OsobaUstWrapper osobaUstU;
	public OsobaUstWrapper osobaUstP;
	public OcjenaWrapper ocjenaP;
	public OcjenaWrapper ocjenaU;
	public ZakljucRokGlavaWrapper zakljucRokGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_CENTAR_VU_UP_LIST = false;
	public static boolean PRIKAZI_OSLOB_DIO_ISPIT = false;
	public static boolean PRIKAZI_SMJEROVE_I_IZB_GRUPE = false;

	public ZakljucRokListaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZakljucRokListaTable());

		// The grades' short names and the reason of a committee exam are not columns of the exam records
		// either: the server's functions give them, as in IspitWrapper.
		kratOcjenaUsmeni = new CharField(this, "kratOcjenaUsmeni", "", "", 30, 0, true, false);
		// Both grade expressions call the same function with a grade code and sifVU, so they
		// differ only in which grade column they read.
		kratOcjenaUsmeni.setSqlExpressionProcedure(" vratiLokalnuOcjenu(--table--.sifOcjenaUsmeni, --table--.sifVU)");
		// These fields are added before setReferences, so unlike the optional columns they do not
		// need an alias set by hand.
		addWrapperField(kratOcjenaUsmeni);
		kratOcjenaPismeni = new CharField(this, "kratOcjenaPismeni", "", "", 30, 0, true, false);
		kratOcjenaPismeni.setSqlExpressionProcedure(" vratiLokalnuOcjenu(--table--.sifOcjenaPismeni, --table--.sifVU)");
		addWrapperField(kratOcjenaPismeni);
		ispitPredPovj = new CharField(this, "ispitPredPovj", "", "", 40, 0, true, false);
		// Keyed by JMBAG, sifPred and datumRok, the same three columns that the optional
		// expressions below use.
		ispitPredPovj.setSqlExpressionProcedure(" razlogStudIspitPov(--table--.JMBAG, --table--.sifPred, --table--.datumRok)");
		addWrapperField(ispitPredPovj);

		// The optional columns are not read from the table; they are added only while their flag is set, with the
		// expressions the exam list print gives them (IspitnaListaPDFReport).
		centriVUInacinIzvedbe = new CharField(this, "centriVUInacinIzvedbe", "", "", 40, 0, true, false);
		// The year is computed by getZadnjaAkGodSlusa from JMBAG, sifPred and datumRok, because
		// this wrapper has no year field to pass.
		centriVUInacinIzvedbe.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, --table--.sifVU, getZadnjaAkGodSlusa(--table--.JMBAG, --table--.sifPred, --table--.datumRok), --table--.sifPred, 1)");
		imaOslob = new CharField(this, "imaOslob", "", "", 1, 0, true, false);
		// imaOslob holds a single character, unlike the other optional columns, which take up to
		// 40.
		imaOslob.setSqlExpressionProcedure(" getOslobDioIspit(--table--.sifPred, --table--.JMBAG, --table--.datumRok)");
		smjeroviIizbGrupe = new CharField(this, "smjeroviIizbGrupe", "", "", 40, 0, true, false);
		// Passes datumRok as it is, whereas ZabranaIzlPredWrapper passes a date built from its
		// akGodina.
		smjeroviIizbGrupe.setSqlExpressionProcedure(" smjeroviOdslusZadnjaAkGodSlusa(--table--.sifVU, --table--.JMBAG, --table--.sifPred, --table--.datumRok)");

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkZakljucRokListaStudVU");
		}
		// osobaUstU and osobaUstP are two wrappers of the same class; their names and foreign keys
		// keep them apart.
		if (continueExpand("osobaUstU", constraint)) {
			osobaUstU = new OsobaUstWrapper("osobaUstU", this, toolkit, connection, constraint);
			addParentWrapper(osobaUstU, "fkZakljucRokListaOsobaUstU");
		}
		if (continueExpand("osobaUstP", constraint)) {
			osobaUstP = new OsobaUstWrapper("osobaUstP", this, toolkit, connection, constraint);
			addParentWrapper(osobaUstP, "fkZakljucRokListaOsobaUstP");
		}
		// ocjenaP and ocjenaU likewise share one class and are distinguished only by name and
		// foreign key.
		if (continueExpand("ocjenaP", constraint)) {
			ocjenaP = new OcjenaWrapper("ocjenaP", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaP, "fkZakljucRokListaOcjenaP");
		}
		if (continueExpand("ocjenaU", constraint)) {
			ocjenaU = new OcjenaWrapper("ocjenaU", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaU, "fkZakljucRokListaOcjenaU");
		}
		if (continueExpand("zakljucRokGlava", constraint)) {
			// This parent can in turn build its own pred and vrstaRok parents under the same
			// constraint.
			zakljucRokGlava = new ZakljucRokGlavaWrapper("zakljucRokGlava", this, toolkit, connection, constraint);
			addParentWrapper(zakljucRokGlava, "fkZakljucRokListaZakljucRokGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// Runs after setReferences; handleCustomWrapperField sets the alias for the fields it adds
		// for that reason.
		handleCustomWrapperFields();
	}

	public ZakljucRokListaWrapper(RowWrapperExpandConstraint constraint) {
		this("zakljucRokLista", null, null, null, constraint);
	}

	/**
	 * Builds a root wrapper with no child, toolkit, connection or constraint.
	 */
	public ZakljucRokListaWrapper() {
		this("zakljucRokLista", null, null, null, null);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		// Each flag is checked separately, so any combination of the three optional columns can be
		// shown.
		handleCustomWrapperField(centriVUInacinIzvedbe, PRIKAZI_CENTAR_VU_UP_LIST);
		handleCustomWrapperField(imaOslob, PRIKAZI_OSLOB_DIO_ISPIT);
		handleCustomWrapperField(smjeroviIizbGrupe, PRIKAZI_SMJEROVE_I_IZB_GRUPE);
	}

	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		// Example: with PRIKAZI_OSLOB_DIO_ISPIT true and imaOslob absent, the field gets the alias
		// imaOslob and is added. A second call changes nothing. After the flag turns false, the
		// next call removes the field.
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}

	/**
	 * This is a static field separate from ZakljucRokGlavaWrapper's dbModel, so each class needs
	 * its own call.
	 */
	public static void setDbModel(String dbModel) {
		ZakljucRokListaWrapper.dbModel = dbModel;
	}
}
