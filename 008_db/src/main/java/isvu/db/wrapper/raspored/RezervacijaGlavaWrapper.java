/*
 * Maps rows of the rezervacijaGlava table, the widest wrapper here, with five optional parents:
 * dvorana, orgJed, vOsobaUstPub, pred and vrRezervacija. The constructor binds toolkit,
 * connection, child wrapper and table, adds a derived akGodina2 and an extra opisRbrSemestar
 * field, and then tries each parent in turn. Every expanded parent shares the same toolkit,
 * connection and constraint and records this wrapper as its child. Query-by-example, references
 * and default order come last. RezervacijaStavkeWrapper builds this wrapper as its own parent.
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

import isvu.db.table.raspored.RezervacijaGlavaTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.VOsobaUstPubWrapper;
import isvu.db.wrapper.basic.VrRezervacijaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaGlava.
 */
public class RezervacijaGlavaWrapper extends RowWrapper {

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
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznGrupa;
	public SmallintField akGodina2;
	public CharField opisRbrSemestar;

	public DvoranaWrapper dvorana;
	public OrgJedWrapper orgJed;
	public VOsobaUstPubWrapper vOsobaUstPub;
	public PredWrapper pred;
	public VrRezervacijaWrapper vrRezervacija;

	public RezervacijaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaGlavaTable());

		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
		// akGodina2 is calculated in SQL as akGodina plus one, so a row with akGodina 9 shows 10.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		// This character field is registered without any SQL expression.
		opisRbrSemestar = new CharField(this, "opisRbrSemestar", "", "", 40, 0, true, false);
		addWrapperField(opisRbrSemestar);

		// Each of the five parents is decided independently by continueExpand on its own name. Any
		// subset can therefore be present, and a refused one leaves its field null. Each parent
		// links through its own fkRezervacijaGlava foreign key.
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkRezervacijaGlavaDvorana");
		}

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkRezervacijaGlavaOrgJed");
		}

		if (continueExpand("vOsobaUstPub", constraint)) {
			vOsobaUstPub = new VOsobaUstPubWrapper("vOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaUstPub, "fkRezervacijaGlavaVOsobaUstPub");
		}

		if (continueExpand("pred", constraint)) {
			// The pred parent is tied through fkRezervacijaGlavaPred. It is the only parent here
			// that the sibling RezervacijaWrapper does not expand.
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRezervacijaGlavaPred");
		}

		if (continueExpand("vrRezervacija", constraint)) {
			vrRezervacija = new VrRezervacijaWrapper("vrRezervacija", this, toolkit, connection, constraint);
			addParentWrapper(vrRezervacija, "fkRezervacijaGlavaVrRezervacija");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaGlavaWrapper(String name) {
		this(name, null, null, null, null);
	}

	public RezervacijaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("rezervacijaGlava", null, null, null, constraint);
	}

	public RezervacijaGlavaWrapper() {
		this("rezervacijaGlava", null, null, null, null);
	}

	public RezervacijaGlavaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("rezervacijaGlava", null, toolkit, connection, null);
	}
}
