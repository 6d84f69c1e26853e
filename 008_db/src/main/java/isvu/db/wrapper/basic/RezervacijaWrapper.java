/*
 * Maps rezervacija onto a RowWrapper with ten scalar fields, including two TimestampFields, and up
 * to four optional parents. Each of dvorana, orgJed, vOsobaUstPub and vrRezervacija is tested with
 * continueExpand under its own name and attached under its own fkRezervacija key. The QBEManager,
 * references and ordering follow. The same class is used as the rezervacija parent by the
 * RezervacijaDatum, RezervacijaNast and RezervacijaOst wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.RezervacijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacija. Its parents dvorana, orgJed, vOsobaUstPub and vrRezervacija are
 * built only where the expand constraint allows, so each may stay null.
 */
public class RezervacijaWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public SmallintField VrijemeOd;
	public CharField oznVlasnik;
	public CharField oznVrRezervacija;
	public CharField samoZaVlasnika;
	public IntegerField sifDvorana;
	public IntegerField sifVU;
	public SmallintField trajanje;
	public TimestampField satOd;
	public TimestampField satDo;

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

		// Each of the four checks stands alone. With a constraint that allows only dvorana and
		// vrRezervacija, two parents are built and orgJed and vOsobaUstPub stay null.
		if (continueExpand("dvorana", constraint)) {
			// This wrapper becomes the parent's child, and the constraint is passed on unchanged.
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
		// Placed after every optional parent so the QBE and reference setup run against the final
		// parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaWrapper() {
		// Top-level form with no child, toolkit, connection or constraint.
		this("rezervacija", null, null, null, null);
	}

	public RezervacijaWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with a caller-chosen constraint, used when only some parents are wanted.
		this("rezervacija", null, null, null, constraint);
	}
}
