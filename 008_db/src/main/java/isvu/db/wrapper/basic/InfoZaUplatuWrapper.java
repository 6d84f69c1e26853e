package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.InfoZaUplatuTable;

import java.sql.Connection;

// ***** wrapper za tablicu infoZaUplatu *****

public class InfoZaUplatuWrapper extends RowWrapper {

	// *** deklaracija atributa za svako polje u tablici ***

	public IntegerField sifInfoZaUplatu;

	public IntegerField sifVU;

	public SmallintField sifSmjer;

	public CharField prikazStudomat;

	public CharField brojRacun;

	public CharField model;

	public CharField predlozakPozivNaBroj;

	public CharField kzPozivNaBroj;

	public CharField sifNamjena;

	public CharField predlozakSvrha;

	public CharField napomena;

	// *** deklaracija atributa za ulogu (children) ***

	/**
	 * Wrapper za ulogu "orgJed".
	 */
	public OrgJedWrapper orgJed;

	/**
	 * Wrapper za ulogu "smjer".
	 */
	public SmjerWrapper smjer;

	// *** KONSTRUKTORI ***

	/**
	 * Konstruktor koji čini sve ono što je potrebno namjestiti za korištenje objekta 
	 * tipa InfoZaUplatuWrapper, tj. koji čini objekt "spremnim za uporabu".
	 * @param name Proizvoljni ime wrappera
	 * @param childWrapper Child wrapper, potreban ako se upotrebljava unutar nekog drugog wrappera.
	 * 		  U tom slučaju ovdje je potrebno dati referencu na instancu tog drugog (roditeljskog)
	 * 		  wrappera, unutar kojeg je ovaj korišten. Inače (korištenje samostalno) ovdje se ide null.
	 * @param toolkit Reference na objekt tipa DatabaseToolkit.
	 * @param connection Konekcija na bazu.
	 * @param constraint Parametar koji pobliže konfigurira koje će to sve child wrappere napraviti.
	 */
	public InfoZaUplatuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {

		// Toolkit and connection may be null here. The constructors with fewer arguments pass null
		// for both.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);

		// === Pravi objekt za opis zapisa u bazi (tablici) ===
		setTable(new InfoZaUplatuTable());

		// === child wrapperi (delegati) (ako su zatraženi) ===

		if (continueExpand("orgJed", constraint)) {
			// Children are built only for roles the constraint allows. A skipped role leaves its
			// field null, so callers must check it before use.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			// The foreign key name ties the orgJed role to this table's link column.
			addParentWrapper(orgJed, "fkInfoZaUplatuOrgJed");
		}

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			// The foreign key name ties the smjer role to this table's link column.
			addParentWrapper(smjer, "fkInfoZaUplatuSmjer");
		}

		// === QBE manager za rad nad ovim wrapperom ===
		setQBEManager(new QBEManager(this));

		// === Setiranje referenci na sebe i na parenta ===
		setReferences();

		// === Setiranje default-nog sortiranja kod select-a ===
		setDefaultOrderBy();
	}

	// === Različiti konstruktori koji se nadovezuju na glavni konstruktor ===

	/** jednostavan konstruktor wrappera - bez children wrappera */
	public InfoZaUplatuWrapper(String name) {
		// Parent, toolkit, connection and constraint are all null, giving a standalone wrapper.
		this(name, null, null, null, null);
	}

	/** konstruktor wrappera - root (name se default-no setira na "infoZaUplatu") */
	public InfoZaUplatuWrapper(RowWrapperExpandConstraint constraint) {
		// This is a root wrapper: it has no parent, and its name is fixed to the table name.
		this("infoZaUplatu", null, null, null, constraint);
	}

	/** jednostavan root konstruktor wrappera - bez children wrappera */
	public InfoZaUplatuWrapper() {
		this("infoZaUplatu", null, null, null, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public InfoZaUplatuWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("infoZaUplatu", null, toolkit, connection, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public InfoZaUplatuWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint constraint) {
		this("infoZaUplatu", null, toolkit, connection, constraint);
	}

}
