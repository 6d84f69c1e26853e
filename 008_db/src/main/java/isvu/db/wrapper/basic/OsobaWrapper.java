/*
 * Models one row of osoba and attaches up to nine parents, four of them OrgJedWrappers under
 * different names, each only where the expand constraint allows. A local cycle constraint is
 * checked together with the caller's on osobaIzmjena and genOrgJed. When no constraint is given,
 * cycle is also handed down to every parent, so the nested OrgJedWrappers meet it too. One
 * constructor takes an institution code and replaces datumLoginName and datumZadnjeFunkcije with
 * fields computed by subqueries against that institution, then adds them to the wrapper's fields.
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

import isvu.db.table.basic.OsobaTable;

import java.sql.Connection;

/**
 * Row wrapper for table osoba. Its parents osobaIzmjena, osobaMatOrgJed, akStup, strSprema,
 * _sysuser, strucniNaziv, genOrgJed, mjesto and zvanje are built only where the expand constraint
 * allows, so each may stay null.
 */
public class OsobaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField imeOsoba;
	public CharField prezOsoba;
	public CharField login_name;
	public IntegerField sifAkStup;
	public IntegerField sifStrucniNaziv;
	public CharField jmbg;
	public IntegerField sifIzmjenaUstanova;
	public CharField nazOrgJed;
	public IntegerField sifMatUstanova;
	public CharField JMBAG;
	public IntegerField sifStrSprema;
	public IntegerField sifOrgJed;
	public CharField oib;
	public CharField spol;
	public CharField postOzn;
	public CharField ulicaBr;
	public DateField datRodj;
	public DateField datumZadnjeFunkcije;
	public CharField emailOrgJed;
	public CharField kratOrgJed;
	public CharField oznDrzava;
	public IntegerField sifGenOrgJed;
	public IntegerField sifMatOrgJed;
	public IntegerField sifNadOrgJed;
	public IntegerField sifVrOrgJed;
	public CharField urlOrgJed;
	public DateField datumLoginName;
	public SmallintField sifZvanje;
	public IntegerField IDstranac;
	public CharField oznDrzavaID;
	public CharField MBZ;
	public IntegerField sifOsobaMatOrgJed;

	public OrgJedWrapper osobaIzmjena;
	public OrgJedWrapper osobaMatOrgJed;
	public AkStupWrapper akStup;
	public StrSpremaWrapper strSprema;
	public _SysuserWrapper _sysuser;
	public StrucniNazivWrapper strucniNaziv;
	public OrgJedWrapper genOrgJed;
	public MjestoWrapper mjesto;
	public ZvanjeWrapper zvanje;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OsobaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaTable());

		// The tree of parents repeats itself below osobaIzmjena, genOrgJed, nadOrgJed and
		// matOrgJed; only their first level is built, also under a caller's constraint, so the tree
		// ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//osobaIzmjena/*|//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*");
		// A null constraint is swapped for cycle before any check, so a root built with no
		// constraint passes cycle to all nine parents. The nadOrgJed and matOrgJed parts of the
		// pattern only take effect inside those nested OrgJedWrappers.
		if (constraint == null) {
			constraint = cycle;
		}
		if (continueExpand("osobaIzmjena", constraint) && continueExpand("osobaIzmjena", cycle)) {
			osobaIzmjena = new OrgJedWrapper("osobaIzmjena", this, toolkit, connection, constraint);
			addParentWrapper(osobaIzmjena, "fkOsobaOsobaIzmjena");
		}
		// osobaMatOrgJed is not checked against cycle here. Its own OrgJedWrapper still limits its
		// genOrgJed, nadOrgJed and matOrgJed links.
		if (continueExpand("osobaMatOrgJed", constraint)) {
			osobaMatOrgJed = new OrgJedWrapper("osobaMatOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(osobaMatOrgJed, "fkOsobaOsobaMatOrgJed");
		}
		if (continueExpand("akStup", constraint)) {
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkOsobaAkStup");
		}
		if (continueExpand("strSprema", constraint)) {
			strSprema = new StrSpremaWrapper("strSprema", this, toolkit, connection, constraint);
			addParentWrapper(strSprema, "fkOsobaStrSprema");
		}
		if (continueExpand("_sysuser", constraint)) {
			_sysuser = new _SysuserWrapper("_sysuser", this, toolkit, connection, constraint);
			addParentWrapper(_sysuser, "fkOsoba_sysuser");
		}
		if (continueExpand("strucniNaziv", constraint)) {
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkOsobaStrucniNaziv");
		}
		// This uses the same double check as osobaIzmjena: the caller's constraint can narrow
		// genOrgJed but cannot reopen it past cycle.
		if (continueExpand("genOrgJed", constraint) && continueExpand("genOrgJed", cycle)) {
			genOrgJed = new OrgJedWrapper("genOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(genOrgJed, "fkOsobaGenOrgJed");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkOsobaMjesto");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkOsobaZvanje");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OsobaWrapper(RowWrapperExpandConstraint constraint) {
		this("osoba", null, null, null, constraint);
	}

	public OsobaWrapper() {
		this("osoba", null, null, null, null);
	}

	/**
	 * Institution whose person screens (isvuadmin) build this wrapper; their own queries read the
	 * dates of the person's login and last function at it.
	 */
	protected Integer sifUstanova;

	/**
	 * The ordinary constructor runs first, so all parents, the QBE manager, references and default
	 * order already exist before the two date fields are replaced and added.
	 */
	public OsobaWrapper(RowWrapperExpandConstraint constraint, Integer sifUstanova) {
		this(constraint);
		this.sifUstanova = sifUstanova;
		// not columns of osoba: read at the institution after the row, as the screens' own queries write them
		datumLoginName = new DateField(this, "datumLoginName", "", "", null, true);
		// sifUstanova is an Integer spliced in as text. With 42 the clause ends in sifOrgJed =
		// 42). With null it ends in sifOrgJed = null), which in SQL matches no row, so MAX yields
		// NULL, just as it does for a person with no matching rtOrgJed row.
		datumLoginName.setSqlExpressionSubquery("(SELECT MAX(datumLoginOd) FROM rtOrgJed WHERE defLogin_name = --table--.login_name AND sifOrgJed = "
				+ sifUstanova + ")");
		// Follows the same pattern: the latest datumOd in CPOsobaUstFunkcija for this oznOsoba at
		// the given institution, or NULL when there is none.
		datumZadnjeFunkcije = new DateField(this, "datumZadnjeFunkcije", "", "", null, true);
		datumZadnjeFunkcije.setSqlExpressionSubquery("(SELECT MAX(datumOd) FROM CPOsobaUstFunkcija WHERE oznOsoba = --table--.oznOsoba AND sifOrgJed = "
				+ sifUstanova + ")");
		// Each field's SQL alias is set to its own name before the field is registered, so the two
		// subqueries are aliased as datumLoginName and datumZadnjeFunkcije.
		for (DateField datum : new DateField[] {datumLoginName, datumZadnjeFunkcije}) {
			datum.setSqlExpressionAliasName(datum.getName());
			addWrapperField(datum);
		}
	}

	/**
	 * Builds a root with a toolkit and connection but a null constraint, which the full
	 * constructor turns into cycle.
	 */
	public OsobaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("osoba", null, toolkit, connection, null);
	}

	/**
	 * Changes only OsobaWrapper's static copy, and every instance of this class reads that value
	 * afterwards.
	 */
	public static void setDbModel(String dbModel) {
		OsobaWrapper.dbModel = dbModel;
	}
}
