package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.stud.UpisGodineCZUTable;
import isvu.db.table.stud.UpisGodineOPTable;
import isvu.db.wrapper.basic.CentarVUWrapper;
import isvu.db.wrapper.basic.IndUpisWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.StudPeriodBoravakIzvanMatVUWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.TemeljFinStudijWrapper;
import isvu.db.wrapper.basic.UpGodSmjerCZUWrapper;
import isvu.db.wrapper.basic.UpisGodineTerminalWrapper;
import isvu.db.wrapper.nasplan.IzvodjenjeProgramaCZUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Wrapper za tablicu upisGodineCZU.
 */
public class UpisGodineCZUWrapper extends RowWrapper {

	/* WrapperFields */

	/**
	 * Int za polje tablice <code>upisGodineCZU</code>.
	 */
	public IntegerField sifUpGod;

	/**
	 * Char za polje tablice <code>upisGodineCZU</code>.
	 */
	public CharField JMBAG;

	/**
	 * Int za polje tablice <code>upisGodineCZU</code>.
	 */
	public IntegerField sifVU;

	/**
	 * Smallint za polje tablice <code>upisGodineCZU</code>.
	 */
	public SmallintField akGodina;

	/**
	 * Smallint za polje tablice <code>upisGodineCZU</code>.
	 */
	public SmallintField nastGodina;

	/**
	 * Smallint za polje tablice <code>upisGodineCZU</code>.
	 */
	public SmallintField sifTemeljFin;

	/**
	 * Char za polje tablice <code>upisGodineCZU</code>.
	 */
	public CharField oznCentarVU;

	/**
	 * Char za polje tablice <code>upisGodineCZU</code>.
	 */
	public CharField paralelniStudij;

	/**
	 * Smallint za polje tablice <code>upisGodineCZU</code>.
	 */
	public SmallintField sifIndUpis;

	/**
	 * Char za polje tablice <code>upisGodineCZU</code>.
	 */
	public CharField nacinUpisa;

	/**
	 * Char za polje tablice <code>upisGodineCZU</code>.
	 */
	public CharField obavioSve;

	/**
	 * Date za polje tablice <code>upisGodineCZU</code>.
	 */
	public DateField datUpis;

	/**
	 * Char za polje tablice <code>upisGodineCZU</code>.
	 */
	public CharField studentGost;

	/**
	 * Int za polje tablice <code>upisGodineCZU</code>.
	 */
	public IntegerField sifPrethUpGod;

	/**
	 * Smallint koji nije vezan uz tablicu; sadrži akGodina + 1.
	 * Format ispisa: ###0
	 */
	public SmallintField akGodina2;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>razlogNeRacunaPon</code> i <code>rjesNeRacunaPon</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Vrijednost postoji samo kada je sifIndUpis = 3.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * SELECT razlogNeRacunaPon.opisRazlogNeRacuna
	 * FROM razlogNeRacunaPon, rjesNeRacunaPon
	 * WHERE
	 *   razlogNeRacunaPon.sifRazlogNeRacuna = rjesNeRacunaPon.sifRazlogNeRacuna
	 *   AND rjesNeRacunaPon.JMBAG = upisGodineCZU.JMBAG
	 *   AND rjesNeRacunaPon.sifVU = upisGodineCZU.sifVU
	 *   AND rjesNeRacunaPon.akGodina = upisGodineCZU.akGodina
	 * </code></p>
	 * Duljina: 40
	 */
	public CharField opisRazlogNeRacuna;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>studStudijVU</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * SELECT studStudijVU.datPravaDo
	 * FROM studStudijVU
	 * WHERE
	 *   studStudijVU.JMBAG = upisGodineCZU.JMBAG
	 *   AND studStudijVU.sifVU = upisGodineCZU.sifVU
	 *   AND studStudijVU.paralelniStudij = upisGodineCZU.paralelniStudij
	 * </code></p>
	 * Format ispisa: dd.MM.yyyy
	 */
	public DateField datPravaDo;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>studStudijVU</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * SELECT studStudijVU.sifPosStat
	 * FROM studStudijVU
	 * WHERE
	 *   studStudijVU.JMBAG = upisGodineCZU.JMBAG
	 *   AND studStudijVU.sifVU = upisGodineCZU.sifVU
	 *   AND studStudijVU.paralelniStudij = upisGodineCZU.paralelniStudij
	 * </code></p>
	 * Format ispisa: #0
	 */
	public SmallintField sifPosStat;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>studStudijVU</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * SELECT studStudijVU.koristiPosStat
	 * FROM studStudijVU
	 * WHERE
	 *   studStudijVU.JMBAG = upisGodineCZU.JMBAG
	 *   AND studStudijVU.sifVU = upisGodineCZU.sifVU
	 *   AND studStudijVU.paralelniStudij = upisGodineCZU.paralelniStudij
	 * </code></p>
	 * Duljina: 1
	 */
	public CharField koristiPosStat;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>studStudijVU</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * SELECT studStudijVU.oznTipIndeks
	 * FROM studStudijVU
	 * WHERE
	 *   studStudijVU.JMBAG = upisGodineCZU.JMBAG
	 *   AND studStudijVU.sifVU = upisGodineCZU.sifVU
	 *   AND studStudijVU.paralelniStudij = upisGodineCZU.paralelniStudij
	 * </code></p>
	 * Duljina: 2
	 */
	public CharField oznTipIndeks;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja funkcijom
	 * <code>getRjesPrelazSmRazlog</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Vraća se 0 ako funkcija ne vrati vrijednost.
	 * Subquery nad bazom podataka može izgledati ovako:
	 * <p><code>
	 * NVL(getRjesPrelazSmRazlog (upisGodineCZU.sifUpgod),
	 * 0)::SMALLINT
	 * </code></p>
	 * Format ispisa: ###0
	 */
	public SmallintField promjenaSmjera;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja procedurom
	 * <code>chkPostojiPrekidUSemestru</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Duljina: 1
	 */
	public CharField uPrekidu;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu salda studenta.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery nad bazom podataka može izgledati ovako:
	 * <p><code>
	 * saldoStudenta(upisGodineCZU.sifVU,upisGodineCZU.JMBAG,upisGodineCZU.akGodina,upisGodineCZU.nastGodina,upisGodineCZU.paralelniStudij)
	 * <p>
	 * saldoStudentaUzEuro(upisGodineCZU.sifVU,upisGodineCZU.JMBAG,upisGodineCZU.akGodina,upisGodineCZU.nastGodina,upisGodineCZU.paralelniStudij,'kn')
	 * </code></p>
	 * Format ispisa: ######0.00
	 * Duljina: 10
	 */
	public DecimalField saldoKN;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu salda studenta na današnji dan.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * saldoStudentaNaDan(
	 * upisGodineCZU.sifVU,
	 * upisGodineCZU.JMBAG,
	 * upisGodineCZU.akGodina,
	 * upisGodineCZU.nastGodina,
	 * upisGodineCZU.paralelniStudij,
	 * TODAY)
	 * <p>
	 * saldoStudentaNaDanUzEuro(
	 * upisGodineCZU.sifVU,
	 * upisGodineCZU.JMBAG,
	 * upisGodineCZU.akGodina,
	 * upisGodineCZU.nastGodina,
	 * upisGodineCZU.paralelniStudij,
	 * TODAY,
	 * 'kn')
	 * </code></p>
	 * Format ispisa: ######0.00
	 * Duljina: 10
	 */
	public DecimalField saldoNaDanKN;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu salda studenta.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery nad bazom podataka može izgledati ovako:
	 * <p><code>
	 * getIznosUValuti(saldoStudenta(upisGodineCZU.sifVU,upisGodineCZU.JMBAG,upisGodineCZU.akGodina,upisGodineCZU.nastGodina,upisGodineCZU.paralelniStudij),'kn','eur')
	 * <p>
	 * saldoStudentaUzEuro(upisGodineCZU.sifVU,upisGodineCZU.JMBAG,upisGodineCZU.akGodina,upisGodineCZU.nastGodina,upisGodineCZU.paralelniStudij,'eur')
	 * </code></p>
	 * Format ispisa: ######0.00
	 * Duljina: 10
	 */
	public DecimalField saldoEUR;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu salda studenta na današnji dan.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Subquery nad bazom podataka može izgledati ovako:
	 * <p><code>
	 * getIznosUValuti(saldoStudentaNaDan(upisGodineCZU.sifVU,upisGodineCZU.JMBAG,upisGodineCZU.akGodina,upisGodineCZU.nastGodina,upisGodineCZU.paralelniStudij,TODAY),'kn','eur')
	 * <p>
	 * saldoStudentaNaDanUzEuro(upisGodineCZU.sifVU,upisGodineCZU.JMBAG,upisGodineCZU.akGodina,upisGodineCZU.nastGodina,upisGodineCZU.paralelniStudij,TODAY,'eur')
	 * </code></p>
	 * Format ispisa: ######0.00
	 * Duljina: 10
	 */
	public DecimalField saldoNaDanEUR;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja funkcijom
	 * <code>osvojioECTSUkupno</code>.
	 * Ovo polje je namjenjeno samo za pregled.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * osvojioECTSUkupno(
	 * upisGodineCZU.sifVU,
	 * upisGodineCZU.JMBAG,
	 * upisGodineCZU.paralelniStudij)
	 * </code></p>
	 * Format ispisa: ##0.0
	 * Duljina: 4
	 */
	public DecimalField ECTSBodUkupno;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja funkcijom
	 * <code>osvojioECTSUAkGodina</code>.
	 * Ovo polje je namjenjeno samo za pregled.
	 * Format ispisa: ##0.0
	 * Duljina: 4
	 */
	public DecimalField ECTSBodUAkGodina;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>studPeriodBoravakIzvanMatVU</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Vrijednost je 'D' ako postoji zapis za isto visoko učilište, studenta,
	 * paralelni studij i akademsku godinu, inače 'N'.
	 * Subquery na bazi može izgledati ovako:
	 * <p><code>
	 * SELECT 1 FROM studPeriodBoravakIzvanMatVU
	 * WHERE
	 *   studPeriodBoravakIzvanMatVU.sifVU = upisGodineCZU.sifVU
	 *   AND studPeriodBoravakIzvanMatVU.JMBAG = upisGodineCZU.JMBAG
	 *   AND studPeriodBoravakIzvanMatVU.paralelniStudij = upisGodineCZU.paralelniStudij
	 *   AND studPeriodBoravakIzvanMatVU.akGodina = upisGodineCZU.akGodina
	 * </code></p>
	 * Duljina: 1
	 */
	public CharField naRazmjeni;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>studDrzav</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Vrijednost je 'N' ako postoji zapis iz subqueryja, inače 'D'.
	 * Subquery nad bazom podataka može izgledati ovako:
	 * <p><code>
	 * SELECT * FROM studDrzav sd
	 * WHERE
	 *   sd.datDrzavljDo IS NULL
	 *   AND sd.oznDrzavlj = \'HR\'
	 *   AND sd.JMBAG = upisGodineCZU.JMBAG
	 * </code></p>
	 * Duljina: 1
	 */
	public CharField stranac;

	/**
	 * WrapperField koji procjenjuje vrijednost svojeg polja na osnovu relacije sa
	 * tabelom <code>studDrzav</code> i <code>drzava</code>.
	 * Ovo polje je namijenjeno samo za pregled.
	 * Vrijednost je 'D' ako student nema hrvatsko državljanstvo, a postoji zapis iz subqueryja, inače 'N'.
	 * Subquery nad bazom podataka može izgledati ovako:
	 * <p><code>
	 * SELECT * FROM studDrzav sd, drzava d
	 * WHERE
	 *  sd.oznDrzavlj  = d.oznDrzava
	 *  AND sd.datDrzavljDo IS NULL
	 *  AND d.clanEU = \'D\'
	 *  AND sd.JMBAG = upisGodineCZU.JMBAG
	 * </code></p>
	 * Duljina: 1
	 */
	public CharField stranacIzEU;

	/**
	 * These hold the study-track key and the run number. insert, update and delete pass them on to
	 * the dependent link rows.
	 */
	public SmallintField sifSmjer;
	public SmallintField rbrIzvodjenja;

	/* References on its own table */

	/**
	 * Wrapper za vezu sa tabelom <code>studVU</code>.
	 */
	public StudVUWrapper studVU;

	/**
	 * Wrapper za vezu sa tabelom <code>temeljFinStudij</code>.
	 */
	public TemeljFinStudijWrapper temeljFinStudij;

	/**
	 * Wrapper za vezu sa tabelom <code>centarVU</code>.
	 */
	public CentarVUWrapper centarVU;

	/**
	 * Wrapper za vezu sa tabelom <code>indUpis</code>.
	 */
	public IndUpisWrapper indUpis;

	/**
	 * <p>Wrapper za vezu sa prethodnim upisom godine.
	 */
	public UpisGodineTerminalWrapper upisGodinePreth;

	/**
	 * Wrapper za vezu sa tabelom <code>studStudijVU</code>.
	 */
	public isvu.db.wrapper.basic.StudStudijVUWrapper studStudijVU;

	/**
	 * Wrapper za vezu sa tabelom <code>smjer</code>.
	 */
	public SmjerWrapper smjer;

	/**
	 * Wrapper za vezu sa tabelom <code>izvodjenjeProgramaCZU</code>.
	 */
	public IzvodjenjeProgramaCZUWrapper izvodjenjeProgramaCZU;

	/* Tip modela podataka */
	public static final String STUDENTSKA = "studentska";
	public static final String ZAVODSKA = "zavodska";
	/**
	 * The model is static and read by every constructor and by fillUnboundWrapperFields, so
	 * setDbModel must run before wrappers are built. A change affects only wrappers created
	 * afterwards, and instances built under different models can coexist.
	 */
	protected static String dbModel = STUDENTSKA;

	/* Constructors */

	public UpisGodineCZUWrapper(String alias, RowWrapper parentWrapper,
			DatabaseToolkit databaseToolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {

		super(alias);
		setDatabaseToolkitAndConnection(databaseToolkit, connection);
		setChildWrapper(parentWrapper);
		// The model chooses the backing table. Only STUDENTSKA gets akGodina2 and the derived
		// read-only fields below. Any value other than the two constants fails construction here,
		// before any references are expanded.
		if (dbModel.equals(STUDENTSKA)) {
			setTable(new UpisGodineCZUTable());
			akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
			addWrapperField(akGodina2);
		} else
		if (dbModel.equals(ZAVODSKA)) {
			setTable(new UpisGodineOPTable());
		} else {
			throw new IllegalArgumentException(
					"UpisGodineCZSWrapper: dbModel mora biti ili STUDENTSKA ili ZAVODSKA");
		}

		/* references on its own table */
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(studVU, "fkUpisGodineCZUStudVU");
		}
		// Under ZAVODSKA only studVU, smjer and izvodjenjeProgramaCZU are expanded. Each expansion
		// also depends on the constraint allowing it.
		if (continueExpand("temeljFinStudij", constraint) && dbModel.equals(STUDENTSKA)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkUpisGodineCZUTFS");
		}
		if (continueExpand("centarVU", constraint) && dbModel.equals(STUDENTSKA)) {
			centarVU = new CentarVUWrapper("centarVU", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(centarVU, "fkUpisGodineCZUCVU");
		}
		if (continueExpand("indUpis", constraint) && dbModel.equals(STUDENTSKA)) {
			indUpis = new IndUpisWrapper("indUpis", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(indUpis, "fkUpisGodineCZUIU");
		}
		if (continueExpand("upisGodinePreth", constraint) && dbModel.equals(STUDENTSKA)) {
			upisGodinePreth = new UpisGodineTerminalWrapper("upisGodinePreth", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(upisGodinePreth, "fkUpisGodineCZUUG");
		}
		if (continueExpand("studStudijVU", constraint) && dbModel.equals(STUDENTSKA)) {
			studStudijVU = new isvu.db.wrapper.basic.StudStudijVUWrapper("studStudijVU", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkUpisGodineCZUSStudijVU");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(smjer, "fkUpisGodineCZUSmjer");
		}
		if (continueExpand("izvodjenjeProgramaCZU", constraint)) {
			izvodjenjeProgramaCZU = new IzvodjenjeProgramaCZUWrapper("izvodjenjeProgramaCZU", this,
					databaseToolkit, connection, constraint);
			addParentWrapper(izvodjenjeProgramaCZU, "fkUpisGodineCZUIzvProgCZU");
		}

		setQBEManager(new QBEManager(this));

		if (dbModel.equals(STUDENTSKA)) {

			opisRazlogNeRacuna = new CharField(this,
					"opisRazlogNeRacuna", "", "", 40, 0, true, false);
			// The reason description is looked up only when sifIndUpis is 3. Any other value
			// yields NULL without running the subquery.
			opisRazlogNeRacuna.setSqlExpressionSubquery(
					"CASE " +
					"WHEN  --table--.sifIndUpis = 3 " +
					"THEN " +
					" (SELECT razlogNeRacunaPon.opisRazlogNeRacuna " +
					" FROM razlogNeRacunaPon, rjesNeRacunaPon " +
					" WHERE " +
					"razlogNeRacunaPon.sifRazlogNeRacuna = rjesNeRacunaPon.sifRazlogNeRacuna " +
					"  " +
					"AND rjesNeRacunaPon.JMBAG = --table--.JMBAG " +
					"AND rjesNeRacunaPon.sifVU = --table--.sifVU " +
					"AND rjesNeRacunaPon.akGodina = --table--.akGodina" +
					") " +
					"ELSE NULL " +
					"END ");
			addWrapperField(opisRazlogNeRacuna);

			datPravaDo = new DateField(this, "datPravaDo", "", "",
					"dd.MM.yyyy", true);
			datPravaDo.setSqlExpressionSubquery(
					"(SELECT studStudijVU.datPravaDo " +
					" FROM studStudijVU " +
					" WHERE " +
					"studStudijVU.JMBAG = --table--.JMBAG " +
					"AND studStudijVU.sifVU = --table--.sifVU " +
					"AND studStudijVU.paralelniStudij = --table--.paralelniStudij" +
					")");
			addWrapperField(datPravaDo);

			sifPosStat = new SmallintField(this, "sifPosStat", "", "", "#0", 2,
					false, true);
			sifPosStat.setSqlExpressionSubquery(
					"(SELECT studStudijVU.sifPosStat " +
					" FROM studStudijVU " +
					" WHERE " +
					"studStudijVU.JMBAG = --table--.JMBAG " +
					"AND studStudijVU.sifVU = --table--.sifVU " +
					"AND studStudijVU.paralelniStudij = --table--.paralelniStudij" +
					")");
			addWrapperField(sifPosStat);

			koristiPosStat = new CharField(this, "koristiPosStat", "",
					"", 1, 1, true, true);
			koristiPosStat.setSqlExpressionSubquery(
					"(SELECT studStudijVU.koristiPosStat " +
					" FROM studStudijVU " +
					" WHERE " +
					"studStudijVU.JMBAG = --table--.JMBAG " +
					"AND studStudijVU.sifVU = --table--.sifVU " +
					"AND studStudijVU.paralelniStudij = --table--.paralelniStudij" +
					")");
			addWrapperField(koristiPosStat);

			oznTipIndeks = new CharField(this, "oznTipIndeks", "", "", 2, 1,
					false, false);
			oznTipIndeks.setSqlExpressionSubquery(
					"(SELECT studStudijVU.oznTipIndeks " +
					" FROM studStudijVU " +
					" WHERE " +
					"studStudijVU.JMBAG = --table--.JMBAG " +
					"AND studStudijVU.sifVU = --table--.sifVU " +
					"AND studStudijVU.paralelniStudij = --table--.paralelniStudij" +
					")");
			addWrapperField(oznTipIndeks);

			promjenaSmjera = new SmallintField(this, "promjenaSmjera", "", "",
					"###0", 1, false, true);
			// NVL turns a missing function result into 0, so the field is never null from this
			// expression.
			promjenaSmjera.setSqlExpressionSubquery(
					"NVL(getRjesPrelazSmRazlog (--table--.sifUpgod), 0)::SMALLINT");
			addWrapperField(promjenaSmjera);

			uPrekidu = new CharField(this, "uPrekidu", "", "", 1, 1, false,
					false);
			uPrekidu.setSqlExpressionProcedure(
					" chkPostojiPrekidUSemestru(" +
					"--table--.JMBAG, " +
					"--table--.sifVU, " +
					"--table--.paralelniStudij, " +
					"--table--.akGodina, " +
					"1)");
			addWrapperField(uPrekidu);

			// This is read once per construction. The flag selects between the pre-euro functions,
			// which work in kn with a conversion, and the ...UzEuro functions, which take the
			// currency code.
			boolean prijeEura = DevApplication.isPrijeEura();

			saldoKN = new DecimalField(this, "saldoKN", "", "", "######0.00", 10, 2, true, true);
			if (prijeEura) {
				saldoKN.setSqlExpressionSubquery(
						"saldoStudenta(" +
							"--table--.sifVU, " +
							"--table--.JMBAG, " +
							"--table--.akGodina, " +
							"--table--.nastGodina, " +
							"--table--.paralelniStudij)");
			} else {
				saldoKN.setSqlExpressionSubquery(
					"saldoStudentaUzEuro (" +
						"--table--.sifVU, " +
						"--table--.JMBAG, " +
						"--table--.akGodina, " +
						"--table--.nastGodina, " +
						"--table--.paralelniStudij, " +
						"'kn')");
			}
			addWrapperField(saldoKN);

			saldoNaDanKN = new DecimalField(this, "saldoNaDanKN", "", "", "######0.00", 10, 2, true, true);
			if (prijeEura) {
				saldoNaDanKN.setSqlExpressionSubquery(
					"saldoStudentaNaDan(" +
						"--table--.sifVU, " +
						"--table--.JMBAG, " +
						"--table--.akGodina, " +
						"--table--.nastGodina, " +
						"--table--.paralelniStudij," +
						" TODAY)");
			} else {
				saldoNaDanKN.setSqlExpressionSubquery(
						"saldoStudentaNaDanUzEuro(" +
							"--table--.sifVU, " +
							"--table--.JMBAG, " +
							"--table--.akGodina, " +
							"--table--.nastGodina, " +
							"--table--.paralelniStudij," +
							" TODAY," +
							" 'kn')");
			}
			addWrapperField(saldoNaDanKN);

			saldoEUR = new DecimalField(this, "saldoEUR", "", "", "######0.00", 10, 2, true, true);
			if (prijeEura) {
				// Before the euro, the EUR balance is the kn balance converted by getIznosUValuti.
				// Afterwards the function returns the amount in the requested currency directly.
				saldoEUR.setSqlExpressionSubquery(
							"getIznosUValuti(" +
								"saldoStudenta(--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij), " +
								"'kn', " +
								"'eur')");
			} else {
				saldoEUR.setSqlExpressionSubquery(
					"saldoStudentaUzEuro (" +
						"--table--.sifVU, " +
						"--table--.JMBAG, " +
						"--table--.akGodina, " +
						"--table--.nastGodina, " +
						"--table--.paralelniStudij, " +
						"'eur')");
			}
			addWrapperField(saldoEUR);

			saldoNaDanEUR = new DecimalField(this, "saldoNaDanEUR", "", "", "######0.00", 10, 2, true, true);
			if (prijeEura) {
				saldoNaDanEUR.setSqlExpressionSubquery(
					"getIznosUValuti(" +
						"saldoStudentaNaDan(--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, TODAY), " +
						"'kn', " +
						"'eur')");
			} else {
				saldoNaDanEUR.setSqlExpressionSubquery(
					"saldoStudentaNaDanUzEuro(" +
						"--table--.sifVU, " +
						"--table--.JMBAG, " +
						"--table--.akGodina, " +
						"--table--.nastGodina, " +
						"--table--.paralelniStudij, " +
						"TODAY, " +
						"'eur')");
			}
			addWrapperField(saldoNaDanEUR);

			ECTSBodUkupno = new DecimalField(this, "ECTSBodUkupno", "", "",
					"##0.0", 4, 1, false, true);
			ECTSBodUkupno.setSqlExpressionSubquery(
					"osvojioECTSUkupno(" +
					"--table--.sifVU, " +
					"--table--.JMBAG, " +
					"--table--.paralelniStudij)");
			addWrapperField(ECTSBodUkupno);

			ECTSBodUAkGodina = new DecimalField(this, "ECTSBodUAkGodina", "",
					"", "##0.0", 4, 1, false, true);
			ECTSBodUAkGodina.setSqlExpressionSubquery(
					"osvojioECTSUAkGodina(" +
					"--table--.sifVU, " +
					"--table--.JMBAG, " +
					"--table--.paralelniStudij, " +
					"--table--.akGodina)");
			addWrapperField(ECTSBodUAkGodina);

			naRazmjeni = new CharField(this, "naRazmjeni", "", "", 1, 1, true,
					false);
			// The table name comes from that wrapper's getTableSelectName, so the subquery follows
			// whatever table name that wrapper selects from.
			StudPeriodBoravakIzvanMatVUWrapper studPeriodBoravakIzvanMatVUWrapper = new StudPeriodBoravakIzvanMatVUWrapper();
			// The result is 'D' when at least one stay record matches institution, student,
			// parallel study and academic year, and 'N' otherwise.
			naRazmjeni
				.setSqlExpressionSubquery(
						"CASE "
								+ "WHEN EXISTS (SELECT 1 FROM "
								+ studPeriodBoravakIzvanMatVUWrapper.getTableSelectName()
								+ " studPeriodBoravakIzvanMatVU "
								+ "WHERE "
								+ "studPeriodBoravakIzvanMatVU.sifVU = --table--.sifVU "
								+ "AND studPeriodBoravakIzvanMatVU.JMBAG = --table--.JMBAG "
								+ "AND studPeriodBoravakIzvanMatVU.paralelniStudij = --table--.paralelniStudij "
								+ "AND studPeriodBoravakIzvanMatVU.akGodina = --table--.akGodina) "
								+ "THEN 'D' " 
								+ "ELSE 'N' " 
								+ "END");
			addWrapperField(naRazmjeni);

			stranac = new CharField(this, "stranac", "", "", 1, 1, true, true);
			// A student with no current HR citizenship counts as 'D', including one with no
			// citizenship rows at all. A row counts as current only when datDrzavljDo is NULL.
			stranac.setSqlExpressionSubquery(
					"CASE WHEN EXISTS "
							+ "(SELECT 1  FROM studDrzav  WHERE studDrzav.datDrzavljDo IS NULL "
							+ "AND studDrzav.oznDrzavlj = 'HR' AND studDrzav.JMBAG = --table--.JMBAG) "
							+ "THEN 'N' ELSE 'D' END");
			addWrapperField(stranac);

			stranacIzEU = new CharField(this, "stranacIzEU", "", "", 1, 1,
					true, true);
			// Both conditions must hold: no current HR citizenship, and at least one current
			// citizenship of a country with clanEU = 'D'. A student with both HR and EU
			// citizenship gets 'N'.
			stranacIzEU.setSqlExpressionSubquery(
					"CASE WHEN (NOT EXISTS "
							+ "(SELECT 1  FROM studDrzav  WHERE studDrzav.datDrzavljDo IS NULL "
							+ "AND studDrzav.oznDrzavlj = 'HR' AND studDrzav.JMBAG = --table--.JMBAG) "
							+ "AND EXISTS (SELECT 1  FROM studDrzav, drzava  WHERE studDrzav.oznDrzavlj = drzava.oznDrzava  "
							+ "AND studDrzav.datDrzavljDo IS NULL AND drzava.clanEU = 'D' AND studDrzav.JMBAG = --table--.JMBAG)) "
							+ "THEN 'D' ELSE 'N' END");
			addWrapperField(stranacIzEU);
		}

		// These run after every field and reference has been added, so they see the complete set
		// for the chosen model.
		setReferences();
		setDefaultOrderBy();

	}

	/**
	 * Popunjava polja koja nisu vezana uz tablicu.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		// akGodina2 exists only under STUDENTSKA, so without this check the ZAVODSKA model would
		// hit a null field.
		if (dbModel.equals(STUDENTSKA)) {
			// A null akGodina leaves akGodina2 unchanged rather than computing from null. For
			// example, akGodina 100 gives akGodina2 101.
			if (!akGodina.isNull()) {
				akGodina2.setValue(akGodina.getIntValue()+1);
			}
		}
	}

	/* Constructors for inheriting tables */

	public UpisGodineCZUWrapper(String alias) {
		// All the short constructors delegate to the main one. Passing null toolkit, connection or
		// constraint leaves those to the main constructor and the base class.
		this(alias, null, null, null, null);
	}

	public UpisGodineCZUWrapper(RowWrapperExpandConstraint constraint) {
		this("upisGodineCZU", null, null, null, constraint);
	}

	/* Constructors for this table */

	public UpisGodineCZUWrapper() {
		// This uses the default alias with no connection, as the insert, update and delete paths
		// do for their helper wrappers.
		this("upisGodineCZU", null, null, null, null);
	}

	public UpisGodineCZUWrapper(DatabaseToolkit databaseToolkit,
			Connection connection) {
		this("upisGodineCZU", null, databaseToolkit, connection, null);
	}

	public UpisGodineCZUWrapper(DatabaseToolkit databaseToolkit,
			Connection connection, RowWrapperExpandConstraint constraint) {
		this("upisGodineCZU", null, databaseToolkit, connection, constraint);
	}

	/* Methods */

	public static void setDbModel(String dbModel) {
		UpisGodineCZUWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}

	@Override
	public void insert() throws SQLException {
		// Values are copied into every field with the same name, one pass per pair of fields.
		// Fields without a match in this wrapper keep their defaults.
		isvu.db.wrapper.basic.UpisGodineWrapper upisGodine = new isvu.db.wrapper.basic.UpisGodineWrapper();
		// prepisivanje polja istog imena
		for (Object wfUG : upisGodine.getWrapperFields().getList()) {
			for (Object wfUGCZU : getWrapperFields().getList()) {
				if (((WrapperField)wfUG).getName().equals(((WrapperField)wfUGCZU).getName())) {
					((WrapperField)wfUG).setValue(((WrapperField)wfUGCZU).getValue());
				}
			}
		}
		// This insert must come first because it produces the serial key. Both dependent inserts
		// below need that key in sifUpGod.
		upisGodine.insert();
		sifUpGod.setValue(upisGodine.getLastSerialInserted());
		// upgodSmjer
		isvu.db.wrapper.basic.UpGodSmjerWrapper upgodSmjer = new isvu.db.wrapper.basic.UpGodSmjerWrapper();
		upgodSmjer.sifUpGod.setValue(sifUpGod.getIntValue());
		upgodSmjer.sifVU.setValue(sifVU.getIntValue());
		upgodSmjer.sifSmjer.setValue(sifSmjer.getIntValue());
		upgodSmjer.insert();
		// upgodSmjerCZU
		UpGodSmjerCZUWrapper upgodSmjerCZU = new UpGodSmjerCZUWrapper();
		// prepisivanje polja istog imena
		for (Object wfUGSmjerCZU : upgodSmjerCZU.getWrapperFields().getList()) {
			for (Object wfUGCZU : getWrapperFields().getList()) {
				if (((WrapperField)wfUGSmjerCZU).getName().equals(((WrapperField)wfUGCZU).getName())) {
					((WrapperField)wfUGSmjerCZU).setValue(((WrapperField)wfUGCZU).getValue());
				}
			}
		}
		upgodSmjerCZU.insert();
	}

	@Override
	public int update() throws SQLException {
		// upgodSmjerCZU
		if (getWrapperField("rbrIzvodjenja").isValueModDuringModRecording()) {
			UpGodSmjerCZUWrapper upgodSmjerCZU = new UpGodSmjerCZUWrapper();
			upgodSmjerCZU.sifUpGod.setValue(sifUpGod.getIntValue());
			upgodSmjerCZU.rbrIzvodjenja.setValue(rbrIzvodjenja.getIntValue());
			upgodSmjerCZU.rbrIzvodjenja.setValueModDuringModRecording(true);
			upgodSmjerCZU.update();
		}
		// upisGodine
		isvu.db.wrapper.basic.UpisGodineWrapper upisGodine = new isvu.db.wrapper.basic.UpisGodineWrapper();
		// sva polja
		for (Object wfUG : upisGodine.getWrapperFields().getList()) {
			for (Object wfUGCZU : getWrapperFields().getList()) {
				if (((WrapperField)wfUG).getName().equals(((WrapperField)wfUGCZU).getName())) {
					((WrapperField)wfUG).setValue(((WrapperField)wfUGCZU).getValue());
					if (((WrapperField)wfUGCZU).isValueModDuringModRecording()) {
						((WrapperField)wfUG).setValueModDuringModRecording(true);
					}
				}
			}
		}
		// Only the upisGodine result is returned. The row count from the CZU update above is not
		// included.
		int result = upisGodine.update();
		return result;
	}

	@Override
	public int delete() throws SQLException {
		// upgodSmjer
		isvu.db.wrapper.basic.UpGodSmjerWrapper upgodSmjer = new isvu.db.wrapper.basic.UpGodSmjerWrapper();
		upgodSmjer.sifUpGod.setValue(sifUpGod.getIntValue());
		upgodSmjer.sifVU.setValue(sifVU.getIntValue());
		upgodSmjer.sifSmjer.setValue(sifSmjer.getIntValue());
		upgodSmjer.lock();
		upgodSmjer.delete();
		// The base delete runs only if deleting the link row did not throw.
		return super.delete();
	}

}
