/*
 * Wraps one osobaUst row, a person's record at one institution with contact, room, title, address
 * and login columns. It can hang up to five parent wrappers off it, each linked through its own
 * foreign key. The class also keeps a static data-model name that setDbModel replaces for every
 * instance at once.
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

import isvu.db.table.kadrovska.OsobaUstTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.ZvanjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table osobaUst. Its parents ustanova, osoba, orgJed, zvanje and mjesto are built
 * only where the expand constraint allows, so each may stay null.
 */
public class OsobaUstWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public CharField aktivna;
	public DateField datVrijediDo;
	public CharField statOsobaUst;
	public SmallintField brSoba;
	public CharField emailOsobaUst;
	public IntegerField sifOrgJed;
	public CharField telOsobaUst;
	public CharField urlOsobaUst;
	public SmallintField sifZvanje;
	public CharField oznOsobaUstKadr;
	public CharField oznOsobaUstStud;
	public CharField AAIkorisnickaOznaka;
	public CharField AAIuid;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField ulicaBr;
	public CharField emailOsoba;
	public CharField virtualIDstatus;
	public CharField sviMentori;
	public CharField sviPredmeti;
	public CharField sviPredmetiPDS;

	public OrgJedWrapper ustanova;
	public OsobaWrapper osoba;
	public OrgJedWrapper orgJed;
	public ZvanjeWrapper zvanje;
	public MjestoWrapper mjesto;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OsobaUstWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaUstTable());

		// The institution is wrapped as an OrgJedWrapper named ustanova, and the person's unit as
		// a second OrgJedWrapper named orgJed. Only the distinct names and the keys
		// fkOsobaUstUstanova and fkOsobaUstOrgJed keep the two apart.
		if (continueExpand("ustanova", constraint)) {
			ustanova = new OrgJedWrapper("ustanova", this, toolkit, connection, constraint);
			addParentWrapper(ustanova, "fkOsobaUstUstanova");
		}
		// OsobaWrapper builds its own parents under the same constraint, so expanding osoba can
		// pull in up to seven more wrappers.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkOsobaUstOsoba");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkOsobaUstOrgJed");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkOsobaUstZvanje");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkOsobaUstMjesto");
		}

		// Query-by-example, references and ordering are set last, once every parent the constraint
		// allowed exists.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OsobaUstWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaUst", null, null, null, constraint);
	}

	/**
	 * Top-level form that passes a null constraint to every continueExpand call.
	 */
	public OsobaUstWrapper() {
		this("osobaUst", null, null, null, null);
	}

	/**
	 * Static, so the new name holds for all OsobaUstWrapper instances, including ones already
	 * built. OsobaWrapper keeps its own separate copy, which has to be set through its own
	 * setDbModel.
	 */
	public static void setDbModel(String dbModel) {
		OsobaUstWrapper.dbModel = dbModel;
	}
}
