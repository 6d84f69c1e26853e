/*
 * Maps one wide izvjestajPrijavniListoviTemp row onto public fields, mostly paired codes and
 * names. Examples are sifSmjer1 and nazSmjer1, sifNarod and nazNarod, and sifDrzavaDZSPreb and
 * nazDrzavaDZSPreb, along with ECTS totals in DecimalFields. It can also link three parents:
 * StudWrapper, UpisGodineWrapper and OrgJedWrapper, each under its own
 * fkIzvjestajPrijavniListoviTemp key. Construction follows the shared order: connection and child,
 * table, optional parents, then QBE manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzvjestajPrijavniListoviTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajPrijavniListoviTemp. Its parents stud, upisGodine, orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvjestajPrijavniListoviTempWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifUpGod;
	public CharField JMBAG;
	public IntegerField pkey;
	public IntegerField sifOpcinaDZSVU;
	public CharField nazCentarVU;
	/**
	 * sifSmjer1 is an IntegerField but sifSmjer2 is a SmallintField, so read each one with the
	 * accessor that matches its own field type.
	 */
	public IntegerField sifSmjer1;
	public CharField nazSmjer1;
	public SmallintField sifSmjer2;
	public CharField nazSmjer2;
	public SmallintField sifRazStudij;
	public CharField nazivRazinaStudija;
	public CharField imePrezStud;
	public IntegerField sifSpol;
	public CharField godRod;
	public IntegerField sifNaseljeDZSPreb;
	public CharField nazivMjestoDZSPreb;
	public IntegerField sifDrzavaDZSPreb;
	public CharField nazDrzavaDZSPreb;
	public CharField oznDrzavlj;
	public SmallintField sifNarod;
	public CharField nazNarod;
	public SmallintField sifStrukaZavSkola;
	public CharField nazStrukaZavSkola;
	public SmallintField godZavSkola;
	public IntegerField sifDrzavaDZSSkola;
	public CharField nacinStudiranja;
	public CharField ponovniUpis;
	public CharField godPrvogUpisa;
	public CharField paralelnoStudiranje;
	public IntegerField sifZanimanjeRod;
	public IntegerField sifZanimanjeStud;
	public IntegerField sifPolUZanRod;
	public IntegerField sifPolUZanStud;
	public CharField primaStipendiju;
	public IntegerField sifPostignutoObrazovanjeOtac;
	public IntegerField sifPostignutoObrazovanjeMajka;
	/**
	 * The two ECTS values are DecimalFields, unlike the integer and smallint code fields around
	 * them.
	 */
	public DecimalField ECTSUkupno;
	public DecimalField ECTSPrethodnaGodina;
	public CharField studentGost;
	public CharField nazProgramLL;

	/**
	 * Each of these three is non-null only when its continueExpand check passed in the
	 * constructor.
	 */
	public StudWrapper stud;
	public UpisGodineWrapper upisGodine;
	public OrgJedWrapper orgJed;

	public IzvjestajPrijavniListoviTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajPrijavniListoviTempTable());

		// The three parents are checked independently, so any combination of them may be built.
		// Each one built takes this wrapper as its child and receives the same constraint for its
		// own expansion.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkIzvjestajPrijavniListoviTempStud");
		}
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkIzvjestajPrijavniListoviTempUpisGodine");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzvjestajPrijavniListoviTempOrgJed");
		}

		// Runs only after all three parent checks, so every permitted parent is attached first.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with null child, toolkit and connection.
	 */
	public IzvjestajPrijavniListoviTempWrapper(RowWrapperExpandConstraint constraint) {
		this("izvjestajPrijavniListoviTemp", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint, which all three continueExpand checks receive.
	 */
	public IzvjestajPrijavniListoviTempWrapper() {
		this("izvjestajPrijavniListoviTemp", null, null, null, null);
	}
}
