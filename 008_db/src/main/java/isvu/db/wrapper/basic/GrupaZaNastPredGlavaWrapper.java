package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.GrupaZaNastPredGlavaTable;

import java.sql.Connection;

// ***** wrapper za tablicu grupaZaNastPredGlava *****

public class GrupaZaNastPredGlavaWrapper extends RowWrapper {

	// *** deklaracija atributa za svako polje u tablici ***

	public IntegerField sifVU;

	public IntegerField sifPred;

	public SmallintField rbrIzvedba;

	public SmallintField rbrKompIzvPred;

	public SmallintField akGodina;

	public SmallintField rbrElUstNast;

	// *** deklaracija atributa za ulogu (children) ***

	/**
	 * Wrapper za ulogu "kompIzvPred".
	 */
	public KompIzvPredWrapper kompIzvPred;

	/**
	 * Wrapper za ulogu "orgJed".
	 */
	public OrgJedWrapper orgJed;

	/**
	 * Wrapper za ulogu "kompIzvPredAkGod".
	 */
	public KompIzvPredAkGodWrapper kompIzvPredAkGod;

	public static final String STUDENTSKA = "studentska";

	public static final String ZAVODSKA = "zavodska";

	public static final String PDS = "pds";

	/**
	 * This setting is static and shared by every instance. It is read only in setTableNames, that
	 * is, during construction. A change therefore affects only wrappers built after it.
	 */
	protected static String dbModel = STUDENTSKA;

	/**
	 * Konstruktor koji čini sve ono što je potrebno namjestiti za korištenje objekta 
	 * tipa GrupaZaNastPredGlavaWrapper, tj. koji čini objekt "spremnim za uporabu".
	 * @param name Proizvoljni ime wrappera
	 * @param childWrapper Child wrapper, potreban ako se upotrebljava unutar nekog drugog wrappera.
	 * 		  U tom slučaju ovdje je potrebno dati referencu na instancu tog drugog (roditeljskog)
	 * 		  wrappera, unutar kojeg je ovaj korišten. Inače (korištenje samostalno) ovdje se ide null.
	 * @param toolkit Reference na objekt tipa DatabaseToolkit.
	 * @param connection Konekcija na bazu.
	 * @param constraint Parametar koji pobliže konfigurira koje će to sve child wrappere napraviti.
	 */
	public GrupaZaNastPredGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit,
			Connection connection, RowWrapperExpandConstraint constraint) {

		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);

		// === Pravi objekt za opis zapisa u bazi (tablici) ===
		setTable(new GrupaZaNastPredGlavaTable());
		// This must follow setTable, because it sets the select name on that table object.
		setTableNames();

		// === child wrapperi (delegati) (ako su zatraženi) ===

		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			// The second argument names the foreign key that links this row to the role's table.
			addParentWrapper(kompIzvPred, "fkGrupaZNPGlavaKompIzvPred");
		}

		if (continueExpand("kompIzvPredAkGod", constraint)) {
			// The role is expanded only when continueExpand allows it. Otherwise kompIzvPredAkGod
			// stays null.
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection,
					constraint);
			addParentWrapper(kompIzvPredAkGod, "fkGrupaZaNastPredKompIzvPredAkGod");
		}

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkGrupaZNPGlavaOrgJed");
		}

		// === QBE manager za rad nad ovim wrapperom ===
		setQBEManager(new QBEManager(this));

		// === Setiranje referenci na sebe i na parenta ===
		setReferences();

		// === Setiranje default-nog sortiranja kod select-a ===
		setDefaultOrderBy();

		// lock ne baca iznimku ako traženi redak ne postoji

		this.setLockThrowsExceptionOnNoRow(false);

	}

	// === Različiti konstruktori koji se nadovezuju na glavni konstruktor ===

	/** jednostavan konstruktor wrappera - bez children wrappera */
	public GrupaZaNastPredGlavaWrapper(String name) {
		this(name, null, null, null, null);
	}

	/** konstruktor wrappera - root (name se default-no setira na "grupaZaNastPredGlava") */
	public GrupaZaNastPredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("grupaZaNastPredGlava", null, null, null, constraint);
	}

	/** jednostavan root konstruktor wrappera - bez children wrappera */
	public GrupaZaNastPredGlavaWrapper() {
		this("grupaZaNastPredGlava", null, null, null, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public GrupaZaNastPredGlavaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("grupaZaNastPredGlava", null, toolkit, connection, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public GrupaZaNastPredGlavaWrapper(DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		this("grupaZaNastPredGlava", null, toolkit, connection, constraint);
	}

	/* Metoda setTableNames bira naziv za select prema statičkoj varijabli dbModel 
	 * (namještenoj metodom setDbModel).
	 */
	public void setTableNames() {

		// Only ZAVODSKA selects the ZaZav view. Every other value, including an unknown string,
		// selects the ZaVU view. A null dbModel throws NullPointerException here.
		if (dbModel.equals(ZAVODSKA))
			table.setSelectName("grupaZaNastPredGlavaZaZav");
		else if (dbModel.equals(PDS))
			table.setSelectName("grupaZaNastPredGlavaZaVU");
		else
			table.setSelectName("grupaZaNastPredGlavaZaVU");
	}

	/**
	 * This changes the view choice for all wrappers constructed afterwards, in every thread.
	 * Existing instances keep their select name.
	 */
	public static void setDbModel(String dbModel) {
		GrupaZaNastPredGlavaWrapper.dbModel = dbModel;
	}

	public static String getDbModel() {
		return dbModel;
	}
}
