/*
 * Maps one rasporedStudGrupaGlava row onto typed fields, and onto up to three lookup parents:
 * optKompIzvPred, orgJed and vrNastVU. It also adds one computed field, akGodina2, which
 * fillUnboundWrapperFields derives from akGodina. The computed field is added before the parents
 * and before setReferences, so it is in place when references and the QBE manager are set up.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.RasporedStudGrupaGlavaTable;
import isvu.db.wrapper.basic.OptKompIzvPredWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrNastVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table rasporedStudGrupaGlava. Its parents optKompIzvPred, orgJed and vrNastVU
 * are built only where the expand constraint allows, so each may stay null.
 */
public class RasporedStudGrupaGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznGrupa;
	public CharField oznVrNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public SmallintField semestar;
	public SmallintField akGodina2;

	public OptKompIzvPredWrapper optKompIzvPred;
	public OrgJedWrapper orgJed;
	public VrNastVUWrapper vrNastVU;

	/**
	 * akGodina2 is added first, then the permitted parents, then QBE manager, references and
	 * default order.
	 */
	public RasporedStudGrupaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RasporedStudGrupaGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		// Each parent is built only if continueExpand accepts its name, and is registered under
		// its foreign key name. Otherwise it stays null.
		if (continueExpand("optKompIzvPred", constraint)) {
			optKompIzvPred = new OptKompIzvPredWrapper("optKompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(optKompIzvPred, "fkRasporedStudGrupaGlavaOptKompIzvPred");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkRasporedStudGrupaGlavaOrgJed");
		}
		if (continueExpand("vrNastVU", constraint)) {
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkRasporedStudGrupaGlavaVrNastVU");
		}

		// This must stay after the computed field and all parents are added.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public RasporedStudGrupaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("rasporedStudGrupaGlava", null, null, null, constraint);
	}

	/**
	 * Derives akGodina2 from the akGodina already in the wrapper. For example, akGodina 7 gives
	 * akGodina2 7 + 1 = 8.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		// When akGodina is null, akGodina2 is left unchanged.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
