/*
 * Wraps one osoba row, holding person identity, login, address, birth date, org-unit and title
 * columns, and can hang up to seven parent wrappers off it. Two of those parents are OrgJedWrapper
 * instances that differ only in wrapper name and foreign key, so code reaching a parent must pick
 * the field that matches the relation it means. A static data-model name, changed through
 * setDbModel, is shared by every instance.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kadrovska.OsobaTable;
import isvu.db.wrapper.basic.AkStupWrapper;
import isvu.db.wrapper.basic.DrzavaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StrSpremaWrapper;
import isvu.db.wrapper.basic.StrucniNazivWrapper;
import isvu.db.wrapper.basic.ZvanjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table osoba. Its parents strSprema, akStup, osobaIzmjena, drzava,
 * osobaMatOrgJed, strucniNaziv and zvanje are built only where the expand constraint allows, so
 * each may stay null.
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

	public StrSpremaWrapper strSprema;
	public AkStupWrapper akStup;
	public OrgJedWrapper osobaIzmjena;
	public DrzavaWrapper drzava;
	public OrgJedWrapper osobaMatOrgJed;
	public StrucniNazivWrapper strucniNaziv;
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

		if (continueExpand("strSprema", constraint)) {
			strSprema = new StrSpremaWrapper("strSprema", this, toolkit, connection, constraint);
			addParentWrapper(strSprema, "fkOsobaStrSprema");
		}
		if (continueExpand("akStup", constraint)) {
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkOsobaAkStup");
		}
		// osobaIzmjena is an OrgJedWrapper, not a wrapper of another osoba row; it is linked
		// through fkOsobaOsobaIzmjena.
		if (continueExpand("osobaIzmjena", constraint)) {
			osobaIzmjena = new OrgJedWrapper("osobaIzmjena", this, toolkit, connection, constraint);
			addParentWrapper(osobaIzmjena, "fkOsobaOsobaIzmjena");
		}
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkOsobaDrzava");
		}
		// This is a second OrgJedWrapper, kept apart from osobaIzmjena only by the name
		// osobaMatOrgJed and the key fkOsobaOsobaMatOrgJed.
		if (continueExpand("osobaMatOrgJed", constraint)) {
			osobaMatOrgJed = new OrgJedWrapper("osobaMatOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(osobaMatOrgJed, "fkOsobaOsobaMatOrgJed");
		}
		// OsobaStrucniNazivWrapper builds its own strucniNaziv beside the osoba it wraps. An osoba
		// reached through it can therefore add a second StrucniNazivWrapper if the constraint lets
		// both through.
		if (continueExpand("strucniNaziv", constraint)) {
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkOsobaStrucniNaziv");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkOsobaZvanje");
		}

		// These three calls run after every parent check, so they see whichever parents the
		// constraint allowed.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short form offered: there is no no-argument constructor, so callers pass a
	 * constraint, possibly null.
	 */
	public OsobaWrapper(RowWrapperExpandConstraint constraint) {
		this("osoba", null, null, null, constraint);
	}

	/**
	 * Replaces the static name for all OsobaWrapper instances. It leaves the separate field in
	 * OsobaUstWrapper untouched.
	 */
	public static void setDbModel(String dbModel) {
		OsobaWrapper.dbModel = dbModel;
	}
}
