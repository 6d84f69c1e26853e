/*
 * Maps one studAkGod row, a student's per-year record keyed by JMBAG and akGodina with address,
 * phone, family and funding columns, and may link up to twenty parent wrappers. Several parent
 * types recur under different names; MjestoWrapper, for example, appears as both mjestoStan and
 * mjestoPreb. Each copy gets its own name and foreign key, so the links stay apart. All parents
 * share the toolkit, connection and constraint, take this wrapper as their child, and are attached
 * before the QBE manager, references and default order are set. A static setter replaces the
 * class-wide dbModel string.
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

import isvu.db.table.basic.StudAkGodTable;
import isvu.db.wrapper.stud.StudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studAkGod. Its parents stud, mjestoStan, mjestoPreb, orgJed, statStan,
 * strSpremaMajka, strSpremaOtac, zdravOsig, uzdrzavatelj, opcinaPreb, opcinaStan, polUZanMajka,
 * polUZanOtac, polUZanUzdrz, zanimanjeMajka, zanimanjeOtac, zanimanjeUzdrz,
 * postignutoObrazovanjeMajka, postignutoObrazovanjeOtac and drzava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudAkGodWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField oznBrak;
	public CharField ulicaBrStan;
	public DateField datPrebOd;
	public CharField oznDrzavaPreb;
	public CharField oznDrzavaStan;
	public CharField postOznPreb;
	public CharField postOznStan;
	public IntegerField sifOpcinaPreb;
	public IntegerField sifOpcinaStan;
	public IntegerField sifPolUZanMajka;
	public IntegerField sifPolUZanOtac;
	public IntegerField sifPolUZanUzdrz;
	public IntegerField sifPostignutoObrazovanjeMajka;
	public IntegerField sifPostignutoObrazovanjeOtac;
	public SmallintField sifStatStan;
	public IntegerField sifStrSpMajka;
	public IntegerField sifStrSpOtac;
	public SmallintField sifUzdrzavatelj;
	public IntegerField sifVU;
	public SmallintField sifZanimanjeMajka;
	public SmallintField sifZanimanjeOtac;
	public SmallintField sifZanimanjeUzdrz;
	public SmallintField sifZdravOsig;
	public CharField telPreb;
	public CharField telStan;
	public CharField ulicaBrPreb;
	public CharField oznDrzava;
	public CharField studentPrimaStipendiju;
	public CharField studentStudiraNaDrugomVU;

	/**
	 * Parent wrapper fields; each stays null unless continueExpand allows it in the constructor.
	 */
	public StudWrapper stud;
	/**
	 * Two fields of the same wrapper type; the name given at construction tells them apart.
	 */
	public MjestoWrapper mjestoStan;
	public MjestoWrapper mjestoPreb;
	public OrgJedWrapper orgJed;
	public StatStanWrapper statStan;
	/**
	 * The same one-type, several-roles pattern holds for strSprema, opcina, polUZanimanju,
	 * zanimanje and postignutoObrazovanje wrappers.
	 */
	public StrSpremaWrapper strSpremaMajka;
	public StrSpremaWrapper strSpremaOtac;
	public ZdravOsigWrapper zdravOsig;
	public UzdrzavateljWrapper uzdrzavatelj;
	public OpcinaWrapper opcinaPreb;
	public OpcinaWrapper opcinaStan;
	public PolUZanimanjuWrapper polUZanMajka;
	public PolUZanimanjuWrapper polUZanOtac;
	public PolUZanimanjuWrapper polUZanUzdrz;
	public ZanimanjeWrapper zanimanjeMajka;
	public ZanimanjeWrapper zanimanjeOtac;
	public ZanimanjeWrapper zanimanjeUzdrz;
	public PostignutoObrazovanjeWrapper postignutoObrazovanjeMajka;
	public PostignutoObrazovanjeWrapper postignutoObrazovanjeOtac;
	public DrzavaWrapper drzava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * Fixed order: connection and table first, then the twenty parent checks in the order of the
	 * fields, then QBE manager, references and default order.
	 */
	public StudAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudAkGodTable());

		// stud comes from the stud package; it is checked first, but none of the checks depends on
		// another.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudAkGodStud");
		}
		// The two mjesto roles are separate continueExpand checks, so a constraint can permit
		// mjestoStan without mjestoPreb.
		if (continueExpand("mjestoStan", constraint)) {
			mjestoStan = new MjestoWrapper("mjestoStan", this, toolkit, connection, constraint);
			addParentWrapper(mjestoStan, "fkStudAkGodMjestoStan");
		}
		if (continueExpand("mjestoPreb", constraint)) {
			mjestoPreb = new MjestoWrapper("mjestoPreb", this, toolkit, connection, constraint);
			addParentWrapper(mjestoPreb, "fkStudAkGodMjestoPreb");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudAkGodOrgJed");
		}
		if (continueExpand("statStan", constraint)) {
			statStan = new StatStanWrapper("statStan", this, toolkit, connection, constraint);
			addParentWrapper(statStan, "fkStudAkGodStatStan");
		}
		// Role names, not the table name, are passed to continueExpand and used as wrapper names,
		// so the constraint is asked about strSpremaMajka and strSpremaOtac, not strSprema.
		if (continueExpand("strSpremaMajka", constraint)) {
			strSpremaMajka = new StrSpremaWrapper("strSpremaMajka", this, toolkit, connection, constraint);
			addParentWrapper(strSpremaMajka, "fkStudAkGodStrSpremaMajka");
		}
		if (continueExpand("strSpremaOtac", constraint)) {
			strSpremaOtac = new StrSpremaWrapper("strSpremaOtac", this, toolkit, connection, constraint);
			addParentWrapper(strSpremaOtac, "fkStudAkGodStrSpremaOtac");
		}
		if (continueExpand("zdravOsig", constraint)) {
			zdravOsig = new ZdravOsigWrapper("zdravOsig", this, toolkit, connection, constraint);
			addParentWrapper(zdravOsig, "fkStudAkGodZdravOsig");
		}
		if (continueExpand("uzdrzavatelj", constraint)) {
			uzdrzavatelj = new UzdrzavateljWrapper("uzdrzavatelj", this, toolkit, connection, constraint);
			addParentWrapper(uzdrzavatelj, "fkStudAkGodUzdrzavatelj");
		}
		// Each opcina role has its own foreign key, fkStudAkGodOpcinaPreb and
		// fkStudAkGodOpcinaStan, so the two roles are wired through distinct keys.
		if (continueExpand("opcinaPreb", constraint)) {
			opcinaPreb = new OpcinaWrapper("opcinaPreb", this, toolkit, connection, constraint);
			addParentWrapper(opcinaPreb, "fkStudAkGodOpcinaPreb");
		}
		if (continueExpand("opcinaStan", constraint)) {
			opcinaStan = new OpcinaWrapper("opcinaStan", this, toolkit, connection, constraint);
			addParentWrapper(opcinaStan, "fkStudAkGodOpcinaStan");
		}
		// Three PolUZanimanjuWrapper roles follow, matching the three sifPolUZan columns above,
		// each with its own name and key.
		if (continueExpand("polUZanMajka", constraint)) {
			polUZanMajka = new PolUZanimanjuWrapper("polUZanMajka", this, toolkit, connection, constraint);
			addParentWrapper(polUZanMajka, "fkStudAkGodPolUZanMajka");
		}
		if (continueExpand("polUZanOtac", constraint)) {
			polUZanOtac = new PolUZanimanjuWrapper("polUZanOtac", this, toolkit, connection, constraint);
			addParentWrapper(polUZanOtac, "fkStudAkGodPolUZanOtac");
		}
		if (continueExpand("polUZanUzdrz", constraint)) {
			polUZanUzdrz = new PolUZanimanjuWrapper("polUZanUzdrz", this, toolkit, connection, constraint);
			addParentWrapper(polUZanUzdrz, "fkStudAkGodPolUZanUzdrz");
		}
		// The same three-role pattern is used for ZanimanjeWrapper.
		if (continueExpand("zanimanjeMajka", constraint)) {
			zanimanjeMajka = new ZanimanjeWrapper("zanimanjeMajka", this, toolkit, connection, constraint);
			addParentWrapper(zanimanjeMajka, "fkStudAkGodZanimanjeMajka");
		}
		if (continueExpand("zanimanjeOtac", constraint)) {
			zanimanjeOtac = new ZanimanjeWrapper("zanimanjeOtac", this, toolkit, connection, constraint);
			addParentWrapper(zanimanjeOtac, "fkStudAkGodZanimanjeOtac");
		}
		if (continueExpand("zanimanjeUzdrz", constraint)) {
			zanimanjeUzdrz = new ZanimanjeWrapper("zanimanjeUzdrz", this, toolkit, connection, constraint);
			addParentWrapper(zanimanjeUzdrz, "fkStudAkGodZanimanjeUzdrz");
		}
		// Two PostignutoObrazovanjeWrapper roles, matching sifPostignutoObrazovanjeMajka and
		// sifPostignutoObrazovanjeOtac.
		if (continueExpand("postignutoObrazovanjeMajka", constraint)) {
			postignutoObrazovanjeMajka = new PostignutoObrazovanjeWrapper("postignutoObrazovanjeMajka", this, toolkit, connection, constraint);
			addParentWrapper(postignutoObrazovanjeMajka, "fkStudAkGodPostignutoObrazovanjeMajka");
		}
		if (continueExpand("postignutoObrazovanjeOtac", constraint)) {
			postignutoObrazovanjeOtac = new PostignutoObrazovanjeWrapper("postignutoObrazovanjeOtac", this, toolkit, connection, constraint);
			addParentWrapper(postignutoObrazovanjeOtac, "fkStudAkGodPostignutoObrazovanjeOtac");
		}
		// drzava is checked last, and it is a single role although the class holds several country
		// code columns.
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkStudAkGodDrzava");
		}

		// Called once every permitted parent is attached, so these calls run over the full tree.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only constructor besides the full one; with no no-argument form, a root always states its
	 * constraint, possibly null.
	 */
	public StudAkGodWrapper(RowWrapperExpandConstraint constraint) {
		this("studAkGod", null, null, null, constraint);
	}

	/**
	 * Assigns the static field, so one call changes the value for every StudAkGodWrapper at once.
	 */
	public static void setDbModel(String dbModel) {
		StudAkGodWrapper.dbModel = dbModel;
	}
}
