/*
 * Maps rezervacijaGlava onto a RowWrapper with sixteen scalar fields and up to five parent
 * wrappers. Each parent is tested with continueExpand under its own field name in a fixed order:
 * dvorana, orgJed, pred, vOsobaUstPub, vrRezervacija. Each one that passes is created with this
 * wrapper as its child and attached under a matching fkRezervacijaGlava key. The QBEManager,
 * references and default ordering are then set up over whatever parents were attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RezervacijaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaGlava. Its parents dvorana, orgJed, pred, vOsobaUstPub and
 * vrRezervacija are built only where the expand constraint allows, so each may stay null.
 */
public class RezervacijaGlavaWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public SmallintField akGodina;
	public CharField napomena;
	public CharField oznGrupa;
	public CharField oznVlasnik;
	public CharField oznVrNast;
	public CharField oznVrRezervacija;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public CharField samoZaVlasnika;
	public IntegerField sifDvorana;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public SmallintField trajanje;
	public SmallintField vrijemeOd;

	public DvoranaWrapper dvorana;
	public OrgJedWrapper orgJed;
	public PredWrapper pred;
	public VOsobaUstPubWrapper vOsobaUstPub;
	public VrRezervacijaWrapper vrRezervacija;

	public RezervacijaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaGlavaTable());

		// Each check is independent of the others. For example, a constraint that allows only pred
		// builds PredWrapper alone and leaves the other four parent fields null.
		if (continueExpand("dvorana", constraint)) {
			// The string given to continueExpand, the wrapper's name and the field it is stored in
			// are the same, so one name identifies the parent throughout.
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkRezervacijaGlavaDvorana");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkRezervacijaGlavaOrgJed");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRezervacijaGlavaPred");
		}
		if (continueExpand("vOsobaUstPub", constraint)) {
			vOsobaUstPub = new VOsobaUstPubWrapper("vOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaUstPub, "fkRezervacijaGlavaVOsobaUstPub");
		}
		if (continueExpand("vrRezervacija", constraint)) {
			vrRezervacija = new VrRezervacijaWrapper("vrRezervacija", this, toolkit, connection, constraint);
			addParentWrapper(vrRezervacija, "fkRezervacijaGlavaVrRezervacija");
		}
		// Kept after all five optional blocks so that the QBEManager, setReferences and
		// setDefaultOrderBy run once the parent set is final. Moving them above the if blocks
		// would run them before any parent is attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaGlavaWrapper() {
		// Top-level form: own table name, no child, toolkit, connection or constraint.
		this("rezervacijaGlava", null, null, null, null);
	}
}
