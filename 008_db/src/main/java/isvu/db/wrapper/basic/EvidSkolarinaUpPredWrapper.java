package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.basic.EvidSkolarinaUpPredTable;

import java.sql.Connection;

// ***** wrapper za tablicu evidSkolarinaUpPred *****

public class EvidSkolarinaUpPredWrapper extends RowWrapper {

	// *** deklaracija atributa za svako polje u tablici ***

	public IntegerField sifTranUpPred;

	public IntegerField sifUpGod;

	public IntegerField sifPred;

	public SmallintField rbrIzvedba;

	public SmallintField rbrKompIzvPred;

	public SmallintField rbrElUstNast;

	public SmallintField sifStatUpPred;

	public CharField nacUpPred;

	public CharField oslPolaganja;

	public TimestampField datumEvidencije;

	public CharField vrTran;

	public DecimalField iznDuguje;

	public CharField operacija;

	public DecimalField iznDugujeKN;

	public DecimalField iznDugujeEUR;

	// *** deklaracija atributa za ulogu (children) ***

	/**
	 * Wrapper za ulogu "upisGodine".
	 */
	public UpisGodineWrapper upisGodine;

	/**
	 * Wrapper za ulogu "kompIzvPred".
	 */
	public KompIzvPredWrapper kompIzvPred;

	/**
	 * Wrapper za ulogu "statUpPred".
	 */
	public StatUpPredWrapper statUpPred;

	/**
	 * Konstruktor koji čini sve ono što je potrebno namjestiti za korištenje objekta 
	 * tipa EvidSkolarinaUpPredWrapper, tj. koji čini objekt "spremnim za uporabu".
	 * @param name Proizvoljni ime wrappera
	 * @param childWrapper Child wrapper, potreban ako se upotrebljava unutar nekog drugog wrappera.
	 * 		  U tom slučaju ovdje je potrebno dati referencu na instancu tog drugog (roditeljskog)
	 * 		  wrappera, unutar kojeg je ovaj korišten. Inače (korištenje samostalno) ovdje se ide null.
	 * @param toolkit Reference na objekt tipa DatabaseToolkit.
	 * @param connection Konekcija na bazu.
	 * @param constraint Parametar koji pobliže konfigurira koje će to sve child wrappere napraviti.
	 */
	public EvidSkolarinaUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit,
			Connection connection, RowWrapperExpandConstraint constraint) {

		// The order matters: toolkit, connection and child wrapper are set before any child
		// wrapper is built, because each child gets this instance as its parent.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);

		// === Pravi objekt za opis zapisa u bazi (tablici) ===
		setTable(new EvidSkolarinaUpPredTable());

		// === child wrapperi (delegati) (ako su zatraženi) ===

		if (continueExpand("upisGodine", constraint)) {
			// A child wrapper is built only when continueExpand allows the role. The same
			// constraint is passed down, so it also limits how deep the children expand. A role
			// that is not expanded leaves its field null.
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			// The second argument names the foreign key that links this row to the role's table.
			addParentWrapper(upisGodine, "fkEvidSkolarinaUpisGodine");
		}

		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkEvidSkolarinaKompIzvPred");
		}

		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkEvidSkolarinaStatUpPred");
		}

		// === Deklaracija SQL kalkuliranih polja ===

		boolean prijeEura = DevApplication.isPrijeEura();

		// This is a calculated field, filled from an SQL expression rather than a table column.
		// The pattern allows up to six integer digits and four decimals, which matches 10 and 4.
		iznDugujeKN = new DecimalField(this, "iznDugujeKN", "", "", "#####0.0000", 10, 4, true, true);
		// prijeEura is read once, so both amount fields are always built for the same currency
		// mode.
		if (prijeEura)
			// ako je prije eura dupliciraj originalni iznos u valuti
			iznDugujeKN.setSqlExpressionSubquery("--table--.iznDuguje");
		else
			// ako je poslije eura pretvori original u kune
			iznDugujeKN.setSqlExpressionSubquery(
					"getIznosUValuti (--table--.iznDuguje, getOznValutaUpGod (--table--.sifUpGod), 'kn')");
		// The field is registered only after its SQL expression is set.
		addWrapperField(iznDugujeKN);

		// Same shape as iznDugujeKN. Only the target currency and the source currency differ
		// between the two modes.
		iznDugujeEUR = new DecimalField(this, "iznDugujeEUR", "", "", "#####0.0000", 10, 4, true, true);
		if (prijeEura)
			// ako je prije eura pretvori u euro iz kn
			iznDugujeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznDuguje, 'kn', 'eur')");
		else
			// ako je poslije eura pretvori u euro iz originalne valute
			iznDugujeEUR.setSqlExpressionSubquery(
					"getIznosUValuti (--table--.iznDuguje, getOznValutaUpGod (--table--.sifUpGod), 'eur')");
		addWrapperField(iznDugujeEUR);

		// === QBE manager za rad nad ovim wrapperom ===
		setQBEManager(new QBEManager(this));

		// === Setiranje referenci na sebe i na parenta ===
		setReferences();

		// === Setiranje default-nog sortiranja kod select-a ===
		setDefaultOrderBy();
	}

	// === Različiti konstruktori koji se nadovezuju na glavni konstruktor ===

	/** jednostavan konstruktor wrappera - bez children wrappera */
	public EvidSkolarinaUpPredWrapper(String name) {
		// Parent, toolkit, connection and constraint are all null here. This wrapper is meant for
		// standalone use, and the toolkit and connection must be supplied later.
		this(name, null, null, null, null);
	}

	/** konstruktor wrappera - root (name se default-no setira na "evidSkolarinaUpPred") */
	public EvidSkolarinaUpPredWrapper(RowWrapperExpandConstraint constraint) {
		// This is a root wrapper with no parent, so the constraint alone decides which roles
		// expand.
		this("evidSkolarinaUpPred", null, null, null, constraint);
	}

	/** jednostavan root konstruktor wrappera - bez children wrappera */
	public EvidSkolarinaUpPredWrapper() {
		this("evidSkolarinaUpPred", null, null, null, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public EvidSkolarinaUpPredWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("evidSkolarinaUpPred", null, toolkit, connection, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public EvidSkolarinaUpPredWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint constraint) {
		this("evidSkolarinaUpPred", null, toolkit, connection, constraint);
	}

}
