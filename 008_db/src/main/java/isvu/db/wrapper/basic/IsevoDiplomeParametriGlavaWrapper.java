package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IsevoDiplomeParametriGlavaTable;

import java.sql.Connection;

// ***** wrapper za tablicu isevoDiplomeParametriGlava *****

public class IsevoDiplomeParametriGlavaWrapper extends RowWrapper {

	// *** deklaracija atributa za svako polje u tablici ***

	public IntegerField sifVU;

	public SmallintField godinaZavrsetkaStudija;

	// *** deklaracija atributa za ulogu (children) ***

	/**
	 * Wrapper za ulogu "orgJed".
	 */
	public OrgJedWrapper orgJed;

	/**
	 * Konstruktor koji čini sve ono što je potrebno namjestiti za korištenje objekta 
	 * tipa IsevoDiplomeParametriGlavaWrapper, tj. koji čini objekt "spremnim za uporabu".
	 * @param name Proizvoljni ime wrappera
	 * @param childWrapper Child wrapper, potreban ako se upotrebljava unutar nekog drugog wrappera.
	 * 		  U tom slučaju ovdje je potrebno dati referencu na instancu tog drugog (roditeljskog)
	 * 		  wrappera, unutar kojeg je ovaj korišten. Inače (korištenje samostalno) ovdje se ide null.
	 * @param toolkit Reference na objekt tipa DatabaseToolkit.
	 * @param connection Konekcija na bazu.
	 * @param constraint Parametar koji pobliže konfigurira koje će to sve child wrappere napraviti.
	 */
	public IsevoDiplomeParametriGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit,
			Connection connection,

			RowWrapperExpandConstraint constraint) {

		// Toolkit and connection are set before the children, which receive the same toolkit and
		// connection.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);

		// === Pravi objekt za opis zapisa u bazi (tablici) ===
		setTable(new IsevoDiplomeParametriGlavaTable());

		// === child wrapperi (delegati) (ako su zatraženi) ===

		if (continueExpand("orgJed", constraint)) {
			// orgJed is built only if the constraint allows the role. Otherwise it stays null.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			// The second argument is the foreign key linking this table to orgJed.
			addParentWrapper(orgJed, "fkIsevoDiplomeParametriGlavaOrgJed");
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
	public IsevoDiplomeParametriGlavaWrapper(String name) {
		this(name, null, null, null, null);
	}

	/** konstruktor wrappera - root (name se default-no setira na "isevoDiplomeParametriGlava") */
	public IsevoDiplomeParametriGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// The constraint-only constructor names the wrapper "isevoDiplomeParametriGlava".
		this("isevoDiplomeParametriGlava", null, null, null, constraint);
	}

	/** jednostavan root konstruktor wrappera - bez children wrappera */
	public IsevoDiplomeParametriGlavaWrapper() {
		// The root constructors without a constraint name the wrapper
		// "podaciZaISEVOParametriGlava".
		this("podaciZaISEVOParametriGlava", null, null, null, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public IsevoDiplomeParametriGlavaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("podaciZaISEVOParametriGlava", null, toolkit, connection, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public IsevoDiplomeParametriGlavaWrapper(DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		this("podaciZaISEVOParametriGlava", null, toolkit, connection, constraint);
	}

}
