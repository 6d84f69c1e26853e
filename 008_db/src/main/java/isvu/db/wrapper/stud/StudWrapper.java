/*
 * Maps one row of the stud table for the wrapper framework. It adds two columns read by subqueries
 * and links up to eight parent wrappers, each built only when continueExpand allows its name and
 * registered under its own foreign key name. Every parent gets this wrapper as its child, plus the
 * same toolkit, connection and constraint. The main constructor keeps a fixed order: it sets the
 * toolkit and connection, child and table, then adds the computed fields, then the parents, and
 * only then the QBE manager, references and default order. A protected constructor that takes only
 * a name skips all of this, for subclasses that bind their own table and parents.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.NarodWrapper;
import isvu.db.wrapper.basic.NivoPravaVlasnikPWrapper;
import isvu.db.wrapper.basic.OpcinaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.ProgIzobrazbeWrapper;
import isvu.db.wrapper.basic.SkolaWrapper;
import isvu.db.wrapper.basic.StrukaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table stud. Its parents mjesto, skola, narod, nivoPravaVlasnikP, orgJed, opcina,
 * progIzobrazbe and struka are built only where the expand constraint allows, so each may stay
 * null.
 */
public class StudWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField prezStud;
	public CharField imeStud;
	public SmallintField sifNivoaPrava;
	public CharField JMBG;
	public IntegerField sifVU;
	public DateField datRodj;
	public CharField oznDrzavaRodj;
	public CharField postOznRodj;
	public CharField djevPrezime;
	public SmallintField godZavSkola;
	public CharField imeMajka;
	public CharField imeOtac;
	public SmallintField sifNarod;
	public IntegerField sifOpcinaRodj;
	public SmallintField sifProgIzobrazbe;
	public IntegerField sifSkola;
	public SmallintField sifStrukaZavSkola;
	public IntegerField sifStud;
	public CharField slobodanStud;
	public CharField spol;
	public DateField datPravaDo;
	public DateField datPravaOd;
	public CharField nazOrgJed;
	public CharField OIB;
	public DateField datPravaDoUmjetni;
	public DateField datPravaOdUmjetni;
	public LongvarbinaryField slika;
	public LongvarbinaryField potpis;
	public DateField datumAzuriranja;

	/**
	 * Each parent reference stays null when continueExpand refuses its name, so callers must check
	 * it before use. StudentPDSWrapper fills these same fields from its own table's foreign keys.
	 */
	public MjestoWrapper mjesto;
	public SkolaWrapper skola;
	public NarodWrapper narod;
	public NivoPravaVlasnikPWrapper nivoPravaVlasnikP;
	public OrgJedWrapper orgJed;
	public OpcinaWrapper opcina;
	public ProgIzobrazbeWrapper progIzobrazbe;
	public StrukaWrapper struka;

	/**
	 * childWrapper is the wrapper that reached this one as a parent, or null at the top level. The
	 * toolkit, connection and constraint are passed unchanged to every parent built below.
	 */
	public StudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudTable());
		// the photo and signature are not stud's: "Slika i potpis studenta" keeps them in slikaPotpisStud
		slika = new LongvarbinaryField(this, "slika", "", "", true);
		// The value comes from a subquery on slikaPotpisStud that matches rows by JMBAG, not from
		// a stud column. In standard SQL a student with no matching slikaPotpisStud row gets null
		// here.
		slika.setSqlExpressionSubquery("(SELECT slika FROM slikaPotpisStud WHERE slikaPotpisStud.JMBAG = --table--.JMBAG)");
		addWrapperField(slika);
		potpis = new LongvarbinaryField(this, "potpis", "", "", true);
		potpis.setSqlExpressionSubquery("(SELECT potpis FROM slikaPotpisStud WHERE slikaPotpisStud.JMBAG = --table--.JMBAG)");
		addWrapperField(potpis);

		// Each name is checked on its own, so a constraint may allow any subset. For example,
		// allowing only skola and struka builds those two parents and leaves the other six fields
		// null.
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkStudMjesto");
		}
		if (continueExpand("skola", constraint)) {
			skola = new SkolaWrapper("skola", this, toolkit, connection, constraint);
			addParentWrapper(skola, "fkStudSkola");
		}
		if (continueExpand("narod", constraint)) {
			narod = new NarodWrapper("narod", this, toolkit, connection, constraint);
			addParentWrapper(narod, "fkStudNarod");
		}
		if (continueExpand("nivoPravaVlasnikP", constraint)) {
			nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper("nivoPravaVlasnikP", this, toolkit, connection, constraint);
			addParentWrapper(nivoPravaVlasnikP, "fkStudNivoPravaVlasnikP");
		}
		// orgJed and orgJedNad both fill the one orgJed field under fkStudOrgJed. When the
		// constraint allows both names, orgJed wins and orgJedNad is never tried, so there is at
		// most one OrgJedWrapper parent.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudOrgJed");
		} else if (continueExpand("orgJedNad", constraint)) {
			// the student's form names the same parent orgJedNad in its paths
			orgJed = new OrgJedWrapper("orgJedNad", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudOrgJed");
		}
		if (continueExpand("opcina", constraint)) {
			opcina = new OpcinaWrapper("opcina", this, toolkit, connection, constraint);
			addParentWrapper(opcina, "fkStudOpcina");
		}
		if (continueExpand("progIzobrazbe", constraint)) {
			progIzobrazbe = new ProgIzobrazbeWrapper("progIzobrazbe", this, toolkit, connection, constraint);
			addParentWrapper(progIzobrazbe, "fkStudProgIzobrazbe");
		}
		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkStudStruka");
		}

		// These calls come after every parent that will exist has been added. The QBE manager,
		// references and default ordering are therefore set up against the final set of parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/** For a wrapper that shows a student's row through its own table and parents (studentPDS). */
	protected StudWrapper(String name) {
		// Only the name is set. The table, toolkit, connection, the slika and potpis subquery
		// fields and all parents are left to the subclass.
		super(name);
	}

	/**
	 * Builds a top-level wrapper named stud with no child, toolkit or connection, so only the
	 * constraint decides which parents are built.
	 */
	public StudWrapper(RowWrapperExpandConstraint constraint) {
		this("stud", null, null, null, constraint);
	}

	/**
	 * Same as the constraint form but with a null constraint, so whether any parent is built
	 * depends on how continueExpand treats null.
	 */
	public StudWrapper() {
		this("stud", null, null, null, null);
	}
}
