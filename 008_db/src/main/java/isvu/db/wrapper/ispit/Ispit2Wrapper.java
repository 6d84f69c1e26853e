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

import isvu.db.table.ispit.Ispit2Table;
import isvu.db.wrapper.basic.IspitGlavaWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispit2. Its parents studVU and ispitGlava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class Ispit2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField ispitPredPovj;
	public CharField imaOslob;
	public SmallintField rbrIzlaz;
	public IntegerField sifVU;
	public CharField ispitVazi;
	public CharField oznVrstaRok;
	public CharField upisObavioSveZaAkGodinaRokPredmet;
	public SmallintField sifOcjenaPismeni;
	public SmallintField sifOcjenaUsmeni;
	public SmallintField brDanaOdZadnjePrijave;
	public CharField centriVUInacinIzvedbePravilaRoka;
	public CharField centriVUInacinIzvedbe;
	public CharField ispunjenaPravilaRoka;
	public CharField smjeroviIizbGrupe;
	public CharField zadnjaAkGodinaUpPred;

	public StudVUWrapper studVU;
	public IspitGlavaWrapper ispitGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_BROJ_DANA_OD_PRIJAVE = false;
	public static boolean PRIKAZI_CENTAR_VU_PRAVILA_ROKA = false;
	public static boolean PRIKAZI_CENTAR_VU_UP_LIST = false;
	public static boolean PRIKAZI_ISPUNJENJE_PRAVILA_ROKA = false;
	public static boolean PRIKAZI_SMJEROVE_I_IZB_GRUPE = false;
	public static boolean PRIKAZI_UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED = false;
	public static boolean PRIKAZI_ZADNJU_AK_GODINU = false;

	public Ispit2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new Ispit2Table());

		// The optional columns are not read from the table; they are added only while their flag is set, with the
		// expressions the exam list print gives them (IspitnaListaPDFReport), and the two of the period's rules as below.
		brDanaOdZadnjePrijave = new SmallintField(this, "brDanaOdZadnjePrijave", "", "", "###0", 4, false, true);
		brDanaOdZadnjePrijave.setSqlExpressionSubquery("--table--.datumRok - (SELECT MAX(zadnjiIspit.datumRok) FROM ispit zadnjiIspit WHERE zadnjiIspit.sifPred = "
				+ "--table--.sifPred AND zadnjiIspit.JMBAG = --table--.JMBAG AND zadnjiIspit.datumRok < --table--.datumRok)");
		// The period's rules (praviloRok2) name a centre and a way of study: this column lists those of the student's
		// enrolments in the course; ispunjenaPravilaRoka is met by those of an enrolment at the institution, as the rules'
		// check when they are saved (svePrijaveZadovoljavajuPravilaRoka).
		centriVUInacinIzvedbePravilaRoka = new CharField(this, "centriVUInacinIzvedbePravilaRoka", "", "", 40, 0, true, false);
		centriVUInacinIzvedbePravilaRoka.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, --table--.sifVU, NULL, --table--.sifPred, 1)");
		centriVUInacinIzvedbe = new CharField(this, "centriVUInacinIzvedbe", "", "", 40, 0, true, false);
		centriVUInacinIzvedbe.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, --table--.sifVU, getZadnjaAkGodSlusa(--table--.JMBAG, --table--.sifPred, --table--.datumRok), --table--.sifPred, 1)");
		ispunjenaPravilaRoka = new CharField(this, "ispunjenaPravilaRoka", "", "", 40, 0, true, false);
		ispunjenaPravilaRoka.setSqlExpressionSubquery("CASE WHEN EXISTS (SELECT 1 FROM praviloRok2 p, upisGodine u, upGodSmjer g, smjer s "
				+ "WHERE p.sifVU = --table--.sifVU AND p.sifPred = --table--.sifPred AND p.datumRok = --table--.datumRok "
				+ "AND p.oznVrstaRok = --table--.oznVrstaRok AND u.JMBAG = --table--.JMBAG AND u.sifVU = p.sifVU AND g.sifUpGod = u.sifUpGod "
				+ "AND s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer AND (p.nacinIzvedbe IS NULL OR p.nacinIzvedbe = s.nacinIzvedbe) "
				+ "AND (p.oznCentarVU IS NULL OR p.oznCentarVU = u.oznCentarVU)) THEN '1' ELSE '0' END");
		smjeroviIizbGrupe = new CharField(this, "smjeroviIizbGrupe", "", "", 40, 0, true, false);
		smjeroviIizbGrupe.setSqlExpressionProcedure(" smjeroviOdslusZadnjaAkGodSlusa(--table--.sifVU, --table--.JMBAG, --table--.sifPred, --table--.datumRok)");
		zadnjaAkGodinaUpPred = new CharField(this, "zadnjaAkGodinaUpPred", "", "", 40, 0, true, false);
		zadnjaAkGodinaUpPred.setSqlExpressionProcedure(" CAST(getZadnjaAkGodSlusa(--table--.JMBAG, --table--.sifPred, --table--.datumRok) AS CHAR(40))");

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkIspit2StudVU");
		}
		if (continueExpand("ispitGlava", constraint)) {
			ispitGlava = new IspitGlavaWrapper("ispitGlava", this, toolkit, connection, constraint);
			addParentWrapper(ispitGlava, "fkIspit2IspitGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		handleCustomWrapperFields();
	}

	public Ispit2Wrapper(RowWrapperExpandConstraint constraint) {
		this("ispit2", null, null, null, constraint);
	}

	public Ispit2Wrapper() {
		this("ispit2", null, null, null, null);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		handleCustomWrapperField(brDanaOdZadnjePrijave, PRIKAZI_BROJ_DANA_OD_PRIJAVE);
		handleCustomWrapperField(centriVUInacinIzvedbePravilaRoka, PRIKAZI_CENTAR_VU_PRAVILA_ROKA);
		handleCustomWrapperField(centriVUInacinIzvedbe, PRIKAZI_CENTAR_VU_UP_LIST);
		handleCustomWrapperField(ispunjenaPravilaRoka, PRIKAZI_ISPUNJENJE_PRAVILA_ROKA);
		handleCustomWrapperField(smjeroviIizbGrupe, PRIKAZI_SMJEROVE_I_IZB_GRUPE);
		handleCustomWrapperField(zadnjaAkGodinaUpPred, PRIKAZI_ZADNJU_AK_GODINU);
	}

	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}

	public static void setDbModel(String dbModel) {
		Ispit2Wrapper.dbModel = dbModel;
	}
}
