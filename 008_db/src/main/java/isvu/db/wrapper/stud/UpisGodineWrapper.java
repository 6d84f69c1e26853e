/*
 * Extends the base upisGodine row wrapper with extra computed columns and an insert that first
 * prepares the student's study record. Each extra field is built from an SQL subquery or
 * stored-function expression, correlated to the current row through the --table-- placeholder on
 * keys such as JMBAG, sifVU, paralelniStudij, akGodina and sifUpgod. The fields are created and
 * registered only when dbModel is "studentska" or "pds"; some exist only for "pds". The four
 * balance columns pick between two families of database functions according to
 * DevApplication.isPrijeEura(). insert() makes sure a studStudijVU row exists for the student's
 * study before the parent insert runs.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.wrapper.basic.StudPeriodBoravakIzvanMatVUWrapper;
import isvu.db.wrapper.basic.UpisGodineRbrElUstNastPDSWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class UpisGodineWrapper extends isvu.db.wrapper.basic.UpisGodineWrapper {

    /**
     * Uses the given wrapper name and passes null for the child wrapper, toolkit, connection and
     * constraint.
     */
    public UpisGodineWrapper(String name) {
        this(name, null, null, null, null);
    }

	/**
	 * These fields stay null unless the constructor sees dbModel "studentska" or "pds";
	 * rbrElUstNastZima, rbrElUstNastLjeto and both ECTSBodAktivnost fields are set only for "pds".
	 */
	public CharField opisRazlogNeRacuna;
	public DateField datPravaDo;
	public SmallintField sifPosStat;
	public CharField nazPosStat;
	public CharField koristiPosStat;
	public CharField oznTipIndeks;
	public SmallintField promjenaSmjera;
	public CharField uPrekidu;
	public DecimalField saldoKN, saldoNaDanKN, saldoEUR, saldoNaDanEUR;
	public DecimalField ECTSBodUkupno, ECTSBodUAkGodina, ECTSBodUAkGodinaRH;
	public CharField naRazmjeni;
	public CharField stranac, stranacIzEU;
	public SmallintField rbrPrelaz;
	public SmallintField rbrElUstNastZima, rbrElUstNastLjeto;
	public DecimalField ECTSBodAktivnostUkupno, ECTSBodAktivnostUAkGodina;
	public CharField naziviSmjerova;

	public UpisGodineWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
							 RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		setChildWrapper(childWrapper);
		// dbModel comes from the parent and is read here after super(), so it must already be
		// non-null at this point; in any other model only setReferences and setDefaultOrderBy run.
		if (dbModel.equals("studentska") || dbModel.equals("pds")) {
			// akGodina2 is not declared in this class, so this assigns a field inherited from the
			// base wrapper.
			akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
			addWrapperField(akGodina2);

			opisRazlogNeRacuna = new CharField(this, "opisRazlogNeRacuna", "", "", 40, 0, true, false);
			// A reason is looked up only when the row's sifIndUpis is 3; every other value yields
			// NULL. The scalar subquery must find at most one rjesNeRacunaPon row for the student,
			// study and academic year.
			opisRazlogNeRacuna
					.setSqlExpressionSubquery("CASE WHEN  --table--.sifIndUpis = 3 THEN "
							+ " (SELECT razlogNeRacunaPon.opisRazlogNeRacuna "
							+ " FROM razlogNeRacunaPon, rjesNeRacunaPon "
							+ " WHERE razlogNeRacunaPon.sifRazlogNeRacuna = rjesNeRacunaPon.sifRazlogNeRacuna "
							+ "  AND rjesNeRacunaPon.JMBAG = --table--.JMBAG AND rjesNeRacunaPon.sifVU = --table--.sifVU "
							+ "AND rjesNeRacunaPon.akGodina = --table--.akGodina) ELSE NULL END ");
			addWrapperField(opisRazlogNeRacuna);
			datPravaDo = new DateField(this, "datPravaDo", "", "", "dd.MM.yyyy", true);
			// datPravaDo, sifPosStat, koristiPosStat, oznTipIndeks and rbrPrelaz are each read
			// from the single studStudijVU row matching the three-part study key JMBAG, sifVU and
			// paralelniStudij.
			datPravaDo.setSqlExpressionSubquery("(SELECT studStudijVU.datPravaDo "
					+ " FROM studStudijVU "
					+ " WHERE studStudijVU.JMBAG = --table--.JMBAG AND studStudijVU.sifVU = --table--.sifVU"
					+ " AND studStudijVU.paralelniStudij = --table--.paralelniStudij)");
			addWrapperField(datPravaDo);
			sifPosStat = new SmallintField(this, "sifPosStat", "", "", "#0", 2, false, true);
			sifPosStat.setSqlExpressionSubquery("(SELECT studStudijVU.sifPosStat "
					+ " FROM studStudijVU "
					+ " WHERE studStudijVU.JMBAG = --table--.JMBAG AND studStudijVU.sifVU = --table--.sifVU"
					+ " AND studStudijVU.paralelniStudij = --table--.paralelniStudij)");
			addWrapperField(sifPosStat);
			nazPosStat = new CharField(this, "nazPosStat", "", "", 1, 0, true, true);
			// Resolves the status name by joining that same studStudijVU row to posStat on
			// sifPosStat.
			nazPosStat.setSqlExpressionSubquery("(SELECT posStat.nazPosStat "
					+ " FROM studStudijVU, posStat "
					+ " WHERE posStat.sifPosStat = studStudijVU.sifPosStat"
					+ " AND studStudijVU.JMBAG = --table--.JMBAG AND studStudijVU.sifVU = --table--.sifVU"
					+ " AND studStudijVU.paralelniStudij = --table--.paralelniStudij)");
			addWrapperField(nazPosStat);
			koristiPosStat = new CharField(this, "koristiPosStat", "", "", 1, 1, true, true);
			koristiPosStat.setSqlExpressionSubquery("(SELECT studStudijVU.koristiPosStat "
					+ " FROM studStudijVU "
					+ " WHERE studStudijVU.JMBAG = --table--.JMBAG AND studStudijVU.sifVU = --table--.sifVU"
					+ " AND studStudijVU.paralelniStudij = --table--.paralelniStudij)");
			addWrapperField(koristiPosStat);
			oznTipIndeks = new CharField(this, "oznTipIndeks", "", "", 2, 1, false, false);
			oznTipIndeks.setSqlExpressionSubquery("(SELECT studStudijVU.oznTipIndeks "
					+ " FROM studStudijVU "
					+ " WHERE studStudijVU.JMBAG = --table--.JMBAG AND studStudijVU.sifVU = --table--.sifVU"
					+ " AND studStudijVU.paralelniStudij = --table--.paralelniStudij)");
			addWrapperField(oznTipIndeks);
			promjenaSmjera = new SmallintField(this, "promjenaSmjera", "", "", "###0", 1, false, true);
			// NVL replaces a NULL result with 0, and the result is cast to SMALLINT so it fits the
			// SmallintField.
			promjenaSmjera.setSqlExpressionSubquery("NVL(getRjesPrelazSmRazlog (--table--.sifUpgod), 0)::SMALLINT");
			addWrapperField(promjenaSmjera);
			uPrekidu = new CharField(this, "uPrekidu", "", "", 1, 1, false, false);
			// Bound as a procedure expression rather than a subquery, with the literal 1 as the
			// last argument.
			uPrekidu.setSqlExpressionProcedure(" chkPostojiPrekidUSemestru("
					+ "--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij, --table--.akGodina, 1)");
			addWrapperField(uPrekidu);

			// Read once, so all four balance fields use the same function family. When true, kuna
			// amounts come from saldoStudenta/saldoStudentaNaDan and the EUR fields convert them
			// with getIznosUValuti from 'kn' to 'eur'. Otherwise the UzEuro functions take the
			// currency code directly and their result is cast to DECIMAL(10,2).
			boolean prijeEura = DevApplication.isPrijeEura();
			saldoKN = new DecimalField(this, "saldoKN", "", "", "######0.00", 10, 2, true, true);
			if (prijeEura)
				saldoKN.setSqlExpressionSubquery("saldoStudenta" + "(--table--.sifVU,"
						+ " --table--.JMBAG, --table--.akGodina, --table--.nastGodina,"
						+ " --table--.paralelniStudij)");
			else
				saldoKN.setSqlExpressionSubquery("saldoStudentaUzEuro "
						+ "(--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina,"
						+ " --table--.paralelniStudij, 'kn')::DECIMAL(10,2)");
			addWrapperField(saldoKN);
			saldoNaDanKN = new DecimalField(this, "saldoNaDanKN", "", "", "######0.00", 10, 2, true, true);
			// The NaDan variants add TODAY, so the balance is computed as of the database's
			// current date at query time.
			if (prijeEura)
				saldoNaDanKN.setSqlExpressionSubquery("saldoStudentaNaDan(--table--.sifVU,"
						+ " --table--.JMBAG, --table--.akGodina, --table--.nastGodina,"
						+ " --table--.paralelniStudij, TODAY)");
			else
				saldoNaDanKN.setSqlExpressionSubquery("saldoStudentaNaDanUzEuro"
						+ "(--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina,"
						+ " --table--.paralelniStudij, TODAY, 'kn')::DECIMAL(10,2)");
			addWrapperField(saldoNaDanKN);
			saldoEUR = new DecimalField(this, "saldoEUR", "", "", "######0.00", 10, 2, true, true);
			if (prijeEura)
				saldoEUR.setSqlExpressionSubquery("getIznosUValuti(saldoStudenta"
						+ "(--table--.sifVU, --table--.JMBAG, --table--.akGodina,"
						+ " --table--.nastGodina, --table--.paralelniStudij), 'kn', 'eur')");
			else
				saldoEUR.setSqlExpressionSubquery("saldoStudentaUzEuro "
						+ "(--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina,"
						+ " --table--.paralelniStudij, 'eur')::DECIMAL(10,2)");
			addWrapperField(saldoEUR);
			saldoNaDanEUR = new DecimalField(this, "saldoNaDanEUR", "", "", "######0.00", 10, 2, true, true);
			if (prijeEura)
				saldoNaDanEUR.setSqlExpressionSubquery("getIznosUValuti(saldoStudentaNaDan(--table--.sifVU,"
						+ " --table--.JMBAG, --table--.akGodina, --table--.nastGodina,"
						+ " --table--.paralelniStudij, TODAY), 'kn', 'eur')");
			else
				saldoNaDanEUR.setSqlExpressionSubquery("saldoStudentaNaDanUzEuro"
						+ "(--table--.sifVU, --table--.JMBAG,"
						+ " --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, TODAY, 'eur')::DECIMAL(10,2)");
			addWrapperField(saldoNaDanEUR);

			ECTSBodUkupno = new DecimalField(this, "ECTSBodUkupno", "", "", "##0.0", 4, 1, false, true);
			// Totals are per study, without akGodina; the two following fields add the row's
			// akGodina to narrow the total to one academic year.
			ECTSBodUkupno.setSqlExpressionSubquery("osvojioECTSUkupno"
					+ "(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij)");
			addWrapperField(ECTSBodUkupno);
			ECTSBodUAkGodina = new DecimalField(this, "ECTSBodUAkGodina", "", "", "##0.0", 4, 1, false, true);
			ECTSBodUAkGodina
					.setSqlExpressionSubquery("osvojioECTSUAkGodina"
							+ "(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij, --table--.akGodina)");
			addWrapperField(ECTSBodUAkGodina);

			ECTSBodUAkGodinaRH = new DecimalField(this, "ECTSBodUAkGodinaRH", "", "", "##0.0", 4, 1, false, true);
			ECTSBodUAkGodinaRH
					.setSqlExpressionSubquery("osvojioECTSUAkGodinaRHUpisniList"
							+ "(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij, --table--.akGodina)");
			addWrapperField(ECTSBodUAkGodinaRH);

			naRazmjeni = new CharField(this, "naRazmjeni", "", "", 1, 1, true, false);
			StudPeriodBoravakIzvanMatVUWrapper studPeriodBoravakIzvanMatVUWrapper = new StudPeriodBoravakIzvanMatVUWrapper();
			// Yields 'D' if at least one stay-away period row exists for the same study and
			// academic year, otherwise 'N'. The table name comes from a fresh wrapper's
			// getTableSelectName() instead of being written into the SQL.
			naRazmjeni
					.setSqlExpressionSubquery("CASE WHEN EXISTS (SELECT 1 FROM " + studPeriodBoravakIzvanMatVUWrapper.getTableSelectName()
							+ " studPeriodBoravakIzvanMatVU"
							+ " WHERE studPeriodBoravakIzvanMatVU.sifVU = --table--.sifVU"
							+ " AND studPeriodBoravakIzvanMatVU.JMBAG = --table--.JMBAG"
							+ " AND studPeriodBoravakIzvanMatVU.paralelniStudij = --table--.paralelniStudij"
							+ " AND studPeriodBoravakIzvanMatVU.akGodina = --table--.akGodina)" + " THEN 'D' ELSE 'N' END");
			addWrapperField(naRazmjeni);

			stranac = new CharField(this, "stranac", "", "", 1, 1, true, true);
			// Gives 'N' only when the student has a current HR citizenship, meaning one with
			// datDrzavljDo NULL. A student with no current citizenship rows at all also gets 'D'.
			stranac.setSqlExpressionSubquery("CASE WHEN EXISTS (SELECT 1 "
					+ " FROM studDrzav "
					+ " WHERE studDrzav.datDrzavljDo IS NULL AND studDrzav.oznDrzavlj = 'HR'"
					+ " AND studDrzav.JMBAG = --table--.JMBAG) THEN 'N' ELSE 'D' END");
			addWrapperField(stranac);

			stranacIzEU = new CharField(this, "stranacIzEU", "", "", 1, 1, true, true);
			// Gives 'D' only when there is no current HR citizenship and at least one current
			// citizenship of a country with clanEU = 'D'. Example: current HR plus another EU
			// citizenship gives 'N', and a single current non-EU citizenship also gives 'N'.
			stranacIzEU
					.setSqlExpressionSubquery("CASE WHEN (NOT EXISTS (SELECT 1 "
							+ " FROM studDrzav "
							+ " WHERE studDrzav.datDrzavljDo IS NULL AND studDrzav.oznDrzavlj = 'HR'"
							+ " AND studDrzav.JMBAG = --table--.JMBAG) AND EXISTS (SELECT 1 "
							+ " FROM studDrzav, drzava "
							+ " WHERE studDrzav.oznDrzavlj = drzava.oznDrzava "
							+ " AND studDrzav.datDrzavljDo IS NULL AND drzava.clanEU = 'D'"
							+ " AND studDrzav.JMBAG = --table--.JMBAG)) THEN 'D' ELSE 'N' END");
			addWrapperField(stranacIzEU);

			// Besides being displayed, this value is passed to insertStudStudijVU when insert()
			// has to create the study row.
			rbrPrelaz = new SmallintField(this, "rbrPrelaz", "", "", "#0", 2, false, true);
			rbrPrelaz.setSqlExpressionSubquery("(SELECT studStudijVU.rbrPrelaz "
					+ " FROM studStudijVU "
					+ " WHERE studStudijVU.JMBAG = --table--.JMBAG AND studStudijVU.sifVU = --table--.sifVU"
					+ " AND studStudijVU.paralelniStudij = --table--.paralelniStudij)");
			addWrapperField(rbrPrelaz);

			if (dbModel.equals("pds")) {
				rbrElUstNastZima = new SmallintField(this, "rbrElUstNastZima", "", "", "#0", 2, false, true);
				UpisGodineRbrElUstNastPDSWrapper upisGodineRbrElUstNastPDSWrapper = new UpisGodineRbrElUstNastPDSWrapper();
				// Both fields read the same table through the sifUpgod key. The winter field takes
				// the entry with rbrElUstNast 1 and the summer field the entry with rbrElUstNast
				// 2.
				rbrElUstNastZima
						.setSqlExpressionSubquery("(SELECT upisGodineRbrElUstNastPDS.rbrElUstNastUpis"
								+ " FROM " + upisGodineRbrElUstNastPDSWrapper.getTableSelectName() + " upisGodineRbrElUstNastPDS "
								+ " WHERE upisGodineRbrElUstNastPDS.sifUpgod = --table--.sifUpgod"
								+ " AND upisGodineRbrElUstNastPDS.rbrElUstNast = 1)");
				addWrapperField(rbrElUstNastZima);
				rbrElUstNastLjeto = new SmallintField(this, "rbrElUstNastLjeto", "", "", "#0", 2, false, true);
				rbrElUstNastLjeto
						.setSqlExpressionSubquery("(SELECT upisGodineRbrElUstNastPDS.rbrElUstNastUpis"
								+ " FROM " + upisGodineRbrElUstNastPDSWrapper.getTableSelectName() + " upisGodineRbrElUstNastPDS "
								+ " WHERE upisGodineRbrElUstNastPDS.sifUpgod = --table--.sifUpgod"
								+ " AND upisGodineRbrElUstNastPDS.rbrElUstNast = 2)");
				addWrapperField(rbrElUstNastLjeto);
				ECTSBodAktivnostUkupno = new DecimalField(this, "ECTSBodAktivnostUkupno", "", "", "##0.0", 4, 1,
						false, true);
				ECTSBodAktivnostUkupno
						.setSqlExpressionSubquery("getOsvojenoKrozAktivnosti"
								+ "(--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij, NULL, NULL, NULL, NULL, NULL)");
				addWrapperField(ECTSBodAktivnostUkupno);
				ECTSBodAktivnostUAkGodina = new DecimalField(this, "ECTSBodAktivnostUAkGodina", "", "", "##0.0", 4,
						1, false, true);
				ECTSBodAktivnostUAkGodina
						.setSqlExpressionSubquery("getOsvojenoKrozAktivnosti"
								+ "(--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij,"
								+ " NULL, NULL , --table--.akGodina, NULL, NULL)");
				addWrapperField(ECTSBodAktivnostUAkGodina);
			}
			// Created outside the "pds" block, so it is available in both the "studentska" and
			// "pds" models.
			naziviSmjerova = new CharField(this, "naziviSmjerova", "", "", 30, 0, false, false);
			naziviSmjerova.setSqlExpressionProcedure("getNaziveISifreSmjerovaNaUL(--table--.sifUpGod)");
			addWrapperField(naziviSmjerova);
		}
		// Runs after every addWrapperField call, so references and default ordering are set up
		// once the model-specific fields are in place.
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Each convenience constructor below fixes the wrapper name to "upisGodine" and passes null
	 * for the child wrapper.
	 */
	public UpisGodineWrapper(RowWrapperExpandConstraint constraint) {
		this("upisGodine", null, null, null, constraint);
	}

	public UpisGodineWrapper() {
		this("upisGodine", null, null, null, null);
	}

	public UpisGodineWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("upisGodine", null, toolkit, connection, null);
	}

	public UpisGodineWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint constraint) {
		this("upisGodine", null, toolkit, connection, constraint);
	}

	/**
	 * Before the parent inserts the upisGodine row, ensures the student's study record exists. It
	 * counts studStudijVU rows for the current sifVU, JMBAG and paralelniStudij. If there are
	 * none, it creates one through insertStudStudijVU, and in "pds" also a matching
	 * studStudijVUPDS row. An existing study row is left untouched.
	 */
	@Override
	public void insert() throws SQLException {
		// The SQL is assembled by concatenating each key field's getQuotedFormatted() value, so
		// those fields must be filled in before insert() is called.
		String sqlString = "SELECT COUNT(*) FROM studStudijVU"
				+ " WHERE sifVU = " + sifVU.getQuotedFormatted()
				+ " AND JMBAG = " + JMBAG.getQuotedFormatted()
				+ " AND paralelniStudij = " + paralelniStudij.getQuotedFormatted();
		SmallintField cnt = new SmallintField();
		// The single COUNT(*) column is read into the local cnt field, and the statement is
		// released afterwards.
		DbStatement.executeSelectIntoAndRelease(sqlString, new WrapperField[]{cnt});
		// Create the studStudijVU row first if the student has none for this study
		if (cnt.getIntValue() == 0) {
			// The procedure receives the row's key values, the literal '01.01.1900', six NULLs and
			// rbrPrelaz. rbrPrelaz is sent as SQL NULL when the field is null and as its quoted
			// value otherwise.
			sqlString = "EXECUTE PROCEDURE insertStudStudijVU( "
					+ JMBAG.getQuotedFormatted() + ", "
					+ sifVU.getQuotedFormatted() + ", "
					+ paralelniStudij.getQuotedFormatted() + ", "
					+ "'01.01.1900', NULL , NULL , NULL , NULL , NULL , NULL , "
					+ (rbrPrelaz.isNull() ? "NULL" : rbrPrelaz.getQuotedFormatted()) + " );";
			DbStatement.executeUpdateAndRelease(sqlString);
			if (dbModel.equals("pds")) {
				// In the "pds" model a studStudijVUPDS row with the same key is added, with
				// izvanStudija set to 'N'.
				sqlString = "INSERT INTO studStudijVUPDS "
						+ "(JMBAG,sifVU,paralelniStudij, izvanStudija) "
						+ "VALUES ( " + JMBAG.getQuotedFormatted()
						+ ", " + sifVU.getQuotedFormatted()
						+ ", " + paralelniStudij.getQuotedFormatted()
						+ ", 'N')";
				DbStatement.executeUpdateAndRelease(sqlString);
			}
		}
		// The parent insert runs last, after any study rows have been created; each statement
		// above is executed and released separately.
		super.insert();
	}

}
