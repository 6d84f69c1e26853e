/*
 * Maps rows of the rezervacija table. It adds two extra small-integer fields, VrijemeOd and
 * trajanje, and optionally expands dvorana, orgJed, vOsobaUstPub and vrRezervacija parents through
 * named foreign keys. Every parent shares this wrapper's toolkit, connection and constraint and
 * gets this wrapper as its child. Query-by-example, references and default order are set once all
 * fields and parents exist, and the shortcut constructors default the name to rezervacija.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.raspored.RezervacijaTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VOsobaUstPubWrapper;
import isvu.db.wrapper.basic.VrRezervacijaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacija.
 */
public class RezervacijaWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public IntegerField sifVU;
	public IntegerField sifDvorana;
	public TimestampField satOd;
	public TimestampField satDo;
	public CharField oznVrRezervacija;
	public CharField oznVlasnik;
	public CharField samoZaVlasnika;
	public LongvarcharField opis;
	public CharField napomena;
	public SmallintField VrijemeOd;
	public SmallintField trajanje;

	public DvoranaWrapper dvorana;
	public OrgJedWrapper orgJed;
	public VOsobaUstPubWrapper vOsobaUstPub;
	public VrRezervacijaWrapper vrRezervacija;

	public RezervacijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaTable());

		// Both the Java field and the registered name are spelled VrijemeOd with a capital V, so
		// any lookup by name must match that exact spelling.
		VrijemeOd = new SmallintField(this, "VrijemeOd", "", "", "###0", 4, false, true);
		addWrapperField(VrijemeOd);

		// trajanje is built with the same arguments as VrijemeOd and likewise carries no SQL
		// expression.
		trajanje = new SmallintField(this, "trajanje", "", "", "###0", 4, false, true);
		addWrapperField(trajanje);

		// Each parent is optional: continueExpand is asked per name, and a refusal leaves the
		// matching field null.
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkRezervacijaDvorana");
		}

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkRezervacijaOrgJed");
		}

		if (continueExpand("vOsobaUstPub", constraint)) {
			vOsobaUstPub = new VOsobaUstPubWrapper("vOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaUstPub, "fkRezervacijaVOsobaUstPub");
		}

		if (continueExpand("vrRezervacija", constraint)) {
			vrRezervacija = new VrRezervacijaWrapper("vrRezervacija", this, toolkit, connection, constraint);
			addParentWrapper(vrRezervacija, "fkRezervacijaVrRezervacija");
		}

		// These three calls come only after every field and parent has been added, so they see the
		// complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaWrapper(String name) {
		this(name, null, null, null, null);
	}

	public RezervacijaWrapper(RowWrapperExpandConstraint constraint) {
		this("rezervacija", null, null, null, constraint);
	}

	public RezervacijaWrapper() {
		this("rezervacija", null, null, null, null);
	}

	public RezervacijaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("rezervacija", null, toolkit, connection, null);
	}
}
