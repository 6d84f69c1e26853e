package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.IshodUcenjaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

// ***** wrapper za tablicu ishodUcenja *****

public class IshodUcenjaWrapper extends RowWrapperML {

	// *** deklaracija atributa za svako polje u tablici ***

	public IntegerField sifIshodUcenja;

	/**
	 * sifVU is the key column that the orgJed role joins through.
	 */
	public IntegerField sifVU;

	public CharField labela;

	public CharField opisIshodUcenja;

	// *** deklaracija atributa za ulogu (children) ***

	/**
	 * Wrapper za ulogu "orgJed".
	 */
	public OrgJedWrapper orgJed;

	/**
	 * Konstruktor koji čini sve ono što je potrebno namjestiti za korištenje objekta 
	 * tipa IshodUcenjaWrapper, tj. koji čini objekt "spremnim za uporabu".
	 * @param name Proizvoljni ime wrappera
	 * @param childWrapper Child wrapper, potreban ako se upotrebljava unutar nekog drugog wrappera.
	 * 		  U tom slučaju ovdje je potrebno dati referencu na instancu tog drugog (roditeljskog)
	 * 		  wrappera, unutar kojeg je ovaj korišten. Inače (korištenje samostalno) ovdje se ide null.
	 * @param toolkit Reference na objekt tipa DatabaseToolkit.
	 * @param connection Konekcija na bazu.
	 * @param constraint Parametar koji pobliže konfigurira koje će to sve child wrappere napraviti.
	 */
	public IshodUcenjaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,

			RowWrapperExpandConstraint constraint) {

		// This class extends RowWrapperML, which adds the translatable fields and the choice of
		// language join.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);

		// === Pravi objekt za opis zapisa u bazi (tablici) ===
		setTable(new IshodUcenjaTable());

		// === child wrapperi (delegati) (ako su zatraženi) ===

		if (continueExpand("orgJed", constraint)) {
			// orgJed is built only if the constraint allows the role. Otherwise it stays null.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIshodUcenjaOrgJed");
		}

		// === QBE manager za rad nad ovim wrapperom ===
		setQBEManager(new QBEManager(this));

		// === Setiranje referenci na sebe i na parenta ===
		setReferences();

		// === Setiranje default-nog sortiranja kod select-a ===
		setDefaultOrderBy();

		// Prevodiva polja i njihov LongName

		defaultLanguageFields = new WrapperField[] { opisIshodUcenja };

		// opisIshodUcenja is the only field in defaultLanguageFields, so only it is treated as
		// translatable. This assignment must run after setTable.
		opisIshodUcenja.setLongName("Opis ishoda učenja");
	}

	// === Različiti konstruktori koji se nadovezuju na glavni konstruktor ===

	/** jednostavan konstruktor wrappera - bez children wrappera */
	public IshodUcenjaWrapper(String name) {
		this(name, null, null, null, null);
	}

	/** konstruktor wrappera - root (name se default-no setira na "ishodUcenja") */
	public IshodUcenjaWrapper(RowWrapperExpandConstraint constraint) {
		// This is a root wrapper named after the table, and the constraint decides whether orgJed
		// expands.
		this("ishodUcenja", null, null, null, constraint);
	}

	/** jednostavan root konstruktor wrappera - bez children wrappera */
	public IshodUcenjaWrapper() {
		this("ishodUcenja", null, null, null, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public IshodUcenjaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("ishodUcenja", null, toolkit, connection, null);
	}

	/** Konstruktor koji već zna toolkit (već postoji) i koristi ga
	 * @param toolkit referenca na DatabaseToolkit koji se koristi za rad s bazom */
	public IshodUcenjaWrapper(DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		this("ishodUcenja", null, toolkit, connection, constraint);
	}

	// === Public metode ===
	
	/** Koristi viewove s prefiksom "y" (left outer join s prijevodima).
	 */
	@Override
	public void useOuterLangJoin() {
		// Switches both the normal and the admin select to the outer-join views. Rows without a
		// translation are still returned.
		getTable().setSelectName("yIshodUcenjaZaVU");
		getTable().setAdminSelectName("_yIshodUcenja");
	}
	
	/** Koristi viewove s prefiksom "v" (naturalni join s prijevodima).
	 */
	@Override
	public void useNaturalLangJoin() {
		// Switches both selects to the natural-join views. Rows without a matching translation are
		// left out.
		getTable().setSelectName("vIshodUcenjaZaVU");
		getTable().setAdminSelectName("_vIshodUcenja");
	}	

}
