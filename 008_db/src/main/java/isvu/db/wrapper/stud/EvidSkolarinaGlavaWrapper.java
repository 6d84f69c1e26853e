/*
 * Describes one summary row of tuition data and adds computed money columns whose SQL is chosen by
 * DevApplication.isPrijeEura(). Before the euro, each kuna column calls a database function and
 * its euro twin converts that same result. Afterwards, both columns call the UzEuro variant of the
 * function with 'kn' or 'eur'. The constructor registers akGodina2 and these computed fields,
 * optionally attaches the studVU parent, and then sets the QBE manager, references and default
 * order. fillUnboundWrapperFields derives akGodina2, while checkPrimKeys and
 * getSelectForPreparedFetch together let a row be identified and fetched with sifUpGod left empty.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.basic.EvidSkolarinaGlavaTable;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.SQLException;

public class EvidSkolarinaGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;

	public CharField JMBAG;

	public SmallintField akGodina;

	public SmallintField akGodina2;

	public SmallintField nastGodina;

	public CharField paralelniStudij;

	public IntegerField sifUpGod;

	public SmallintField promjenaSmjera;
	
	public DecimalField iznosSkolarinaVUKN;

	public DecimalField iznosSkolarinaVUEUR;

	public DecimalField dugovanjeGodStudijKN;

	public DecimalField dugovanjeGodStudijEUR;

	public DecimalField promjenaSkolarinaRjesGodStudijKN;

	public DecimalField promjenaSkolarinaRjesGodStudijEUR;

	public DecimalField potrazivanjeGodStudijKN;

	public DecimalField potrazivanjeGodStudijEUR;

	public DecimalField saldoKN;

	public DecimalField saldoEUR;

	public DecimalField saldoNaDanKN;

	public DecimalField saldoNaDanEUR;

	public StudVUWrapper studVU;
	
	public UpisGodineWrapper upisGodine;

	/**
	 * Main constructor that every other constructor delegates to, passing null for whatever it
	 * does not take. studVU is built only when continueExpand allows that name, so studVU stays
	 * null whenever it refuses.
	 */
	public EvidSkolarinaGlavaWrapper(String name, RowWrapper childWrapper,
			DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);

		setDatabaseToolkitAndConnection(toolkit, connection);

		setChildWrapper(childWrapper);

		setTable(new EvidSkolarinaGlavaTable());

		// akGodina2 gets no SQL expression here; its value is set only by
		// fillUnboundWrapperFields.
		this.akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0",
				1, false, true);
		addWrapperField(this.akGodina2);

		// izrazi za iznose ovise o tome je li razdoblje prije uvodenja eura
		boolean prijeEura = DevApplication.isPrijeEura();
		
		// The mode flag is read once per construction, so every expression below follows the mode
		// in force when this wrapper was built, and a wrapper created earlier keeps its old SQL.
		this.saldoKN = new DecimalField(this, "saldoKN", "", "", "######0.00", 7, 2,
				true, true);
		if ( prijeEura ) {
			// Before the euro the balance is the plain kuna result of saldoStudenta over this
			// row's five columns sifVU, JMBAG, akGodina, nastGodina and paralelniStudij.
			this.saldoKN.setSqlExpressionSubquery("saldoStudenta (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij)");
		} else {
			// The UzEuro variant takes the wanted currency code as its last argument, and the
			// result is cast to DECIMAL(10,2) to match the two decimals the field is declared
			// with.
			this.saldoKN.setSqlExpressionSubquery("saldoStudentaUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'kn')::DECIMAL(10,2)");
		}
		addWrapperField(this.saldoKN);

		this.saldoEUR = new DecimalField(this, "saldoEUR", "", "", "######0.00", 7, 2,
				true, true);
		if ( prijeEura ) {
			// Before the euro, the EUR value wraps the same kuna call in getIznosUValuti from 'kn'
			// to 'eur', so the KN and EUR fields are computed from one balance.
			this.saldoEUR.setSqlExpressionSubquery("getIznosUValuti(saldoStudenta (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij), 'kn', 'eur')");
		} else {
			this.saldoEUR.setSqlExpressionSubquery("saldoStudentaUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'eur')::DECIMAL(10,2)");
		}
		addWrapperField(this.saldoEUR);

		this.saldoNaDanKN = new DecimalField(this, "saldoNaDanKN", "", "", "######0.00",
				7, 2, true, true);
		if ( prijeEura ) {
			// TODAY is evaluated by the database at query time, so the saldoNaDan fields can
			// differ between fetches on different days even when the row is unchanged.
			this.saldoNaDanKN.setSqlExpressionSubquery("saldoStudentaNaDan (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, TODAY)");
		} else {
			this.saldoNaDanKN.setSqlExpressionSubquery("saldoStudentaNaDanUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, TODAY, 'kn')::DECIMAL(10,2)");
		}
		addWrapperField(this.saldoNaDanKN);

		this.saldoNaDanEUR = new DecimalField(this, "saldoNaDanEUR", "", "", "######0.00",
				7, 2, true, true);
		if ( prijeEura ) {
			this.saldoNaDanEUR.setSqlExpressionSubquery("getIznosUValuti(saldoStudentaNaDan (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, TODAY), 'kn', 'eur')");
		} else {
			this.saldoNaDanEUR.setSqlExpressionSubquery("saldoStudentaNaDanUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, TODAY, 'eur')::DECIMAL(10,2)");
		}
		addWrapperField(this.saldoNaDanEUR);

		this.iznosSkolarinaVUKN = new DecimalField(this, "iznosSkolarinaVUKN", "", "",
				"######0.00", 7, 2, true, true);
		if ( prijeEura ) {
			// Unlike the balance fields, the tuition amount depends only on sifUpGod, so rows with
			// the same sifUpGod get the same amount.
			this.iznosSkolarinaVUKN.setSqlExpressionSubquery("getIznosSkolarina2 (--table--.sifUpGod)");
		} else {
			this.iznosSkolarinaVUKN.setSqlExpressionSubquery("getIznosSkolarina2UzEuro (--table--.sifUpGod, 'kn')::DECIMAL(10,2)");
		}
		addWrapperField(this.iznosSkolarinaVUKN);

		this.iznosSkolarinaVUEUR = new DecimalField(this, "iznosSkolarinaVUEUR", "", "",
				"######0.00", 7, 2, true, true);
		if ( prijeEura ) {
			this.iznosSkolarinaVUEUR.setSqlExpressionSubquery("getIznosUValuti(getIznosSkolarina2 (--table--.sifUpGod), 'kn', 'eur')");
		} else {
			this.iznosSkolarinaVUEUR.setSqlExpressionSubquery("getIznosSkolarina2UzEuro (--table--.sifUpGod, 'eur')::DECIMAL(10,2)");
		}
		addWrapperField(this.iznosSkolarinaVUEUR);

		this.promjenaSkolarinaRjesGodStudijKN = new DecimalField(this,
				"promjenaSkolarinaRjesGodStudijKN", "", "", "######0.00", 7,
				2, true, true);
		// The remaining KN and EUR pairs follow the same pattern: the plain function in kuna,
		// converted with getIznosUValuti for euro, or the UzEuro variant with a currency code and
		// a DECIMAL(10,2) cast.
		if ( prijeEura ) {
			this.promjenaSkolarinaRjesGodStudijKN.setSqlExpressionSubquery("promjenaSkolarinaRjesGodStudij (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij)");
		} else {
			this.promjenaSkolarinaRjesGodStudijKN.setSqlExpressionSubquery("promjenaSkolarinaRjesGodStudijUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'kn')::DECIMAL(10,2)");
		}
		addWrapperField(this.promjenaSkolarinaRjesGodStudijKN);

		this.promjenaSkolarinaRjesGodStudijEUR = new DecimalField(this,
				"promjenaSkolarinaRjesGodStudijEUR", "", "", "######0.00", 7,
				2, true, true);
		if ( prijeEura ) {
			this.promjenaSkolarinaRjesGodStudijEUR.setSqlExpressionSubquery("getIznosUValuti(promjenaSkolarinaRjesGodStudij (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij), 'kn', 'eur')");
		} else {
			this.promjenaSkolarinaRjesGodStudijEUR.setSqlExpressionSubquery("promjenaSkolarinaRjesGodStudijUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'eur')::DECIMAL(10,2)");
		}
		addWrapperField(this.promjenaSkolarinaRjesGodStudijEUR);

		this.dugovanjeGodStudijKN = new DecimalField(this, "dugovanjeGodStudijKN", "", "",
				"######0.00", 7, 2, true, true);
		if ( prijeEura ) {
			this.dugovanjeGodStudijKN.setSqlExpressionSubquery("dugovanjeGodStudij (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij)");
		} else {
			this.dugovanjeGodStudijKN.setSqlExpressionSubquery("dugovanjeGodStudijUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'kn')::DECIMAL(10,2)");
		}
		addWrapperField(this.dugovanjeGodStudijKN);

		this.dugovanjeGodStudijEUR = new DecimalField(this, "dugovanjeGodStudijEUR", "", "",
				"######0.00", 7, 2, true, true);
		if ( prijeEura ) {
			this.dugovanjeGodStudijEUR.setSqlExpressionSubquery("getIznosUValuti(dugovanjeGodStudij (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij), 'kn', 'eur')");
		} else {
			this.dugovanjeGodStudijEUR.setSqlExpressionSubquery("dugovanjeGodStudijUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'eur')::DECIMAL(10,2)");
		}
		addWrapperField(this.dugovanjeGodStudijEUR);

		this.potrazivanjeGodStudijKN = new DecimalField(this,
				"potrazivanjeGodStudijKN", "", "", "######0.00", 7, 2, true,
				true);
		if ( prijeEura ) {
			this.potrazivanjeGodStudijKN.setSqlExpressionSubquery("potrazivanjeGodStudij (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij)");
		} else {
			this.potrazivanjeGodStudijKN.setSqlExpressionSubquery("potrazivanjeGodStudijUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'kn')::DECIMAL(10,2)");
		}
		addWrapperField(this.potrazivanjeGodStudijKN);

		this.potrazivanjeGodStudijEUR = new DecimalField(this,
				"potrazivanjeGodStudijEUR", "", "", "######0.00", 7, 2, true,
				true);
		if ( prijeEura ) {
			this.potrazivanjeGodStudijEUR.setSqlExpressionSubquery("getIznosUValuti(potrazivanjeGodStudij (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij), 'kn', 'eur')");
		} else {
			this.potrazivanjeGodStudijEUR.setSqlExpressionSubquery("potrazivanjeGodStudijUzEuro (--table--.sifVU, --table--.JMBAG, --table--.akGodina, --table--.nastGodina, --table--.paralelniStudij, 'eur')::DECIMAL(10,2)");
		}
		addWrapperField(this.potrazivanjeGodStudijEUR);

		// The parent is linked under the foreign key name fkEvidSkolarinaGlavaStudVU.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection,
					constraint);
			this.addParentWrapper(studVU, "fkEvidSkolarinaGlavaStudVU");
		}

		// These setup calls run only after every computed field and the optional parent have been
		// added.
		this.setQBEManager(new QBEManager(this));

		this.setReferences();
		this.setLockThrowsExceptionOnNoRow(false);
		this.setDefaultOrderBy();
	}

	public EvidSkolarinaGlavaWrapper(String name) {
		this(name, null, null, null, null);
	}

	/**
	 * The convenience constructors use the default name evidSkolarinaGlava and a null child
	 * wrapper; those without toolkit and connection pass null for both.
	 */
	public EvidSkolarinaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("evidSkolarinaGlava", null, null, null, constraint);
	}

	public EvidSkolarinaGlavaWrapper() {
		this("evidSkolarinaGlava", null, null, null, null);
	}

	public EvidSkolarinaGlavaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("evidSkolarinaGlava", null, toolkit, connection, null);
	}

	public EvidSkolarinaGlavaWrapper(DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		this("evidSkolarinaGlava", null, toolkit, connection, constraint);
	}

	/**
	 * Sets akGodina2 to the year after akGodina, e.g. akGodina 2021 gives akGodina2 2022. When
	 * akGodina is null, akGodina2 is not touched and keeps whatever value it held before.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!this.akGodina.isNull())
			this.akGodina2.setValue(this.akGodina.getIntValue() + 1);
	}

	// sifUpGod smije biti prazan, ostali dijelovi primarnog kljuca ne smiju
	public boolean checkPrimKeys() {
		// Scans all primary-key fields and returns false at the first null one whose name is not
		// sifUpGod. For example, keys that are all set except a null sifUpGod give true, while a
		// null JMBAG key gives false.
		WrapperField pkeys[] = getPrimKeyFieldsArray();
		for (int i = 0; i < Array.getLength(pkeys); i++) {
			if (pkeys[i].getName().equals("sifUpGod") == false && pkeys[i].isNull())
				return false;
		}
		return true;
	}
	
	// ako sifUpGod nije zadan, uvjet na sifUpGod se ne primjenjuje
	@Override
	public String getSelectForPreparedFetch() {
	    // Takes the inherited prepared select and looks up the exact text AND
	    // evidSkolarinaGlava.sifUpGod=? once, before checking the keys.
	    String sel = super.getSelectForPreparedFetch();
	    
	    StringBuffer sb = new StringBuffer(sel);
	    String cond = "AND evidSkolarinaGlava.sifUpGod=?";
	    int start = sel.indexOf(cond);
	    int end = start + cond.length();
	    
		WrapperField pkeys[] = getPrimKeyFieldsArray();
		for (int i = 0; i < Array.getLength(pkeys); i++) {
			// When sifUpGod is null, the condition is replaced by a version ORed with 1=1. The ?
			// stays in place, so the number and order of bound parameters still match the
			// inherited select, but the condition becomes true whatever sifUpGod holds.
			if (pkeys[i].getName().equals("sifUpGod") && pkeys[i].isNull())
			    sb.replace(start, end,
			            "AND (evidSkolarinaGlava.sifUpGod=? OR 1=1)");
		}
		return sb.toString();
	}

}
