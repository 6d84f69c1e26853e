package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IsevoDiplomeTmpTable;

import java.sql.Connection;
import java.sql.SQLException;

// ***** wrapper za tablicu isevoDiplomeTmp *****

public class IsevoDiplomeTmpWrapper extends RowWrapper {

	// *** deklaracija atributa za svako polje u tablici ***

	public IntegerField sifVU;

	public SmallintField godinaZavrsetkaStudija;

	public CharField prezime;

	public CharField ime;

	public CharField OIB;

	public CharField JMBAG;

	public CharField JMBG;

	public CharField brojIdDokumenta;

	public CharField spol;

	public DateField datumRodjenja;

	public CharField mjestoRodjenja;

	public CharField drzavaRodjenja;

	public CharField vrstaIsprave;

	public CharField izdavateljVU;

	public CharField izdavateljSjediste;

	public CharField studijskiProgramTxt1;

	public CharField studijskiProgramTxt2;

	public CharField vrstaSP;

	public CharField podrucje;

	public CharField polje;

	public CharField strucniNaziv;

	public CharField ects;

	public DateField datumZavrsetkaStudija;

	public CharField jedinstveniBrojIsprave;

	public CharField mjestoIzdavanjaIsprave;

	public DateField datumIzdavanjaIsprave;

	public CharField puniNazivPotpisnik;

	public CharField duznostPotpisnik;

	public CharField jezik;

	/**
	 * Konstruktor koji čini sve ono što je potrebno namjestiti za korištenje objekta 
	 * tipa IsevoDiplomeTmpWrapper, tj. koji čini objekt "spremnim za uporabu".
	 * @param name Proizvoljni ime wrappera
	 * @param childWrapper Child wrapper, potreban ako se upotrebljava unutar nekog drugog wrappera.
	 * 		  U tom slučaju ovdje je potrebno dati referencu na instancu tog drugog (roditeljskog)
	 * 		  wrappera, unutar kojeg je ovaj korišten. Inače (korištenje samostalno) ovdje se ide null.
	 * @param toolkit Reference na objekt tipa DatabaseToolkit.
	 * @param connection Konekcija na bazu.
	 * @param constraint Parametar koji pobliže konfigurira koje će to sve child wrappere napraviti.
	 */
	public IsevoDiplomeTmpWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {

		// This table defines no child roles, so the constraint parameter has no effect here.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);

		// === Pravi objekt za opis zapisa u bazi (tablici) ===
		setTable(new IsevoDiplomeTmpTable());

		// === QBE manager za rad nad ovim wrapperom ===
		setQBEManager(new QBEManager(this));

		// === Setiranje referenci na sebe i na parenta ===
		setReferences();

		// === Setiranje default-nog sortiranja kod select-a ===
		setDefaultOrderBy();
	}

	// === Različiti konstruktori koji se nadovezuju na glavni konstruktor ===

	/** jednostavan konstruktor wrappera - bez children wrappera */
	public IsevoDiplomeTmpWrapper(String name) {
		this(name, null, null, null, null);
	}

	/** konstruktor wrappera - root (name se default-no setira na "isevoDiplomeTmp") */
	public IsevoDiplomeTmpWrapper(RowWrapperExpandConstraint constraint) {
		// The constraint is passed on, but this wrapper expands no roles.
		this("isevoDiplomeTmp", null, null, null, constraint);
	}

	/** jednostavan root konstruktor wrappera - bez children wrappera */
	public IsevoDiplomeTmpWrapper() {
		this("isevoDiplomeTmp", null, null, null, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public IsevoDiplomeTmpWrapper(DatabaseToolkit toolkit, Connection connection) {
		// The wrapper uses the given toolkit and connection and has no parent.
		this("isevoDiplomeTmp", null, toolkit, connection, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public IsevoDiplomeTmpWrapper(DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		this("isevoDiplomeTmp", null, toolkit, connection, constraint);
	}

	/* Zaključavanje se za ovaj objekt ne izvodi; metoda uvijek vraća true. */
	@Override
	public boolean lock() throws SQLException {
		// No row lock is taken. Callers always get true, whether or not the row exists.
		return true;
	}

}
