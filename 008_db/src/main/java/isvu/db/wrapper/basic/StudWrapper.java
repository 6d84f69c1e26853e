/*
 * Binds one stud row to typed fields and links up to eight parent wrappers picked by the
 * constraint, under keys prefixed fkStud. orgJed and orgJedNad are both OrgJedWrapper instances.
 * When only orgJedNad is expanded, the constructor points orgJed at that same object, so code that
 * reads orgJed still finds a wrapper. Every parent receives this wrapper as its child and the
 * caller's toolkit, connection and constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudTable;

import java.sql.Connection;

/**
 * Row wrapper for table stud. Its parents mjesto, orgJed, progIzobrazbe, skola, narod, opcina,
 * struka and orgJedNad are built only where the expand constraint allows, so each may stay null.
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
	public DateField datumAzuriranja;

	/**
	 * Parent links; orgJed and orgJedNad share the type OrgJedWrapper and may refer to the same
	 * object after construction.
	 */
	public MjestoWrapper mjesto;
	public OrgJedWrapper orgJed;
	public ProgIzobrazbeWrapper progIzobrazbe;
	public SkolaWrapper skola;
	public NarodWrapper narod;
	public OpcinaWrapper opcina;
	public StrukaWrapper struka;
	public OrgJedWrapper orgJedNad;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudTable());

		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkStudMjesto");
		}
		// This block must stay before the orgJedNad block, because the alias there tests orgJed
		// for null and only takes effect when this branch built no orgJed.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudOrgJed");
		}
		if (continueExpand("progIzobrazbe", constraint)) {
			progIzobrazbe = new ProgIzobrazbeWrapper("progIzobrazbe", this, toolkit, connection, constraint);
			addParentWrapper(progIzobrazbe, "fkStudProgIzobrazbe");
		}
		if (continueExpand("skola", constraint)) {
			skola = new SkolaWrapper("skola", this, toolkit, connection, constraint);
			addParentWrapper(skola, "fkStudSkola");
		}
		if (continueExpand("narod", constraint)) {
			narod = new NarodWrapper("narod", this, toolkit, connection, constraint);
			addParentWrapper(narod, "fkStudNarod");
		}
		if (continueExpand("opcina", constraint)) {
			opcina = new OpcinaWrapper("opcina", this, toolkit, connection, constraint);
			addParentWrapper(opcina, "fkStudOpcina");
		}
		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkStudStruka");
		}
		// Worked case: with orgJed refused and orgJedNad allowed, one OrgJedWrapper is built,
		// registered only under fkStudOrgJedNad and stored in both fields. With both allowed, two
		// separate wrappers exist and orgJed keeps its own.
		if (continueExpand("orgJedNad", constraint)) {
			orgJedNad = new OrgJedWrapper("orgJedNad", this, toolkit, connection, constraint);
			addParentWrapper(orgJedNad, "fkStudOrgJedNad");
			// the same row as orgJed (sifVU); the meal form reads it as orgJed under the path orgJedNad
			if (orgJed == null) orgJed = orgJedNad;
		}

		// These steps run only after every parent, aliased or not, has been attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level forms named stud with no child, toolkit or connection; the no-argument form also
	 * passes a null constraint.
	 */
	public StudWrapper(RowWrapperExpandConstraint constraint) {
		this("stud", null, null, null, constraint);
	}

	public StudWrapper() {
		this("stud", null, null, null, null);
	}

	/**
	 * The field is static, so this sets one value for every StudWrapper, independent of the
	 * dbModel in other wrapper classes.
	 */
	public static void setDbModel(String dbModel) {
		StudWrapper.dbModel = dbModel;
	}
}
