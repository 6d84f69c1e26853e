/*
 * Wraps a paramVU row and can link three parent rows through foreign keys: one orgJed wrapper and
 * two vrOrgJed wrappers. The constructor sets toolkit, connection, child and table, then builds
 * each parent only if continueExpand allows its name. After that it creates the QBE manager, sets
 * references and sets the default order, so those calls run with the final set of parents in
 * place. The no-argument and constraint-only constructors pass null for toolkit, connection and
 * child.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.katalog.ParamVUTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrOrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table paramVU. Its parents orgJed, vrOrgJedPred and vrOrgJedZavod are built only
 * where the expand constraint allows, so each may stay null.
 */
public class ParamVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField skolarinaKrozISVU;
	public IntegerField skolarinaOd;
	public CharField oznVrstaOcjena;
	public IntegerField sifVrOrgJedPred;
	public IntegerField sifVrOrgJedReportZavod;
	public SmallintField akGodinaNPOd;
	public CharField iskljUpisStudomatVU;
	public CharField ocjenjivacSamoPrijavljeniNastavnikNP;
	public CharField oslPolaganjaZamPred;
	public CharField oznPismeniRok;
	public CharField predImaIstiECTSBod;
	public CharField preduvjetRazlikovniStudij;
	public CharField prelazZaIspitPov;
	public CharField trebaSvePotpise;
	public CharField zabranaStudentNijePlatio;
	public CharField zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP;
	public SmallintField brDanaStudPrava;
	public SmallintField brDanaZaOdjavu;
	public SmallintField brDanaZaPrijavu;
	public CharField kontaktURL;
	public CharField nacPrikOpterec;
	public CharField oznTipIndeks;
	public TimestampField vrijemeOdjavaDo;
	public TimestampField vrijemeOdjavaPraznikDo;
	public TimestampField vrijemePrijavaDo;
	public TimestampField vrijemePrijavaPraznikDo;
	public SmallintField akGodinaNPOd2;
	public CharField skolarinaOd2;

	public OrgJedWrapper orgJed;
	public VrOrgJedWrapper vrOrgJedPred;
	public VrOrgJedWrapper vrOrgJedZavod;

	public ParamVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVUTable());

		if (continueExpand("orgJed", constraint)) {
			// The parent gets this wrapper as its child and the same constraint, toolkit and
			// connection, so its own parents are decided by the same constraint.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamVUOrgJed");
		}
		if (continueExpand("vrOrgJedPred", constraint)) {
			// Both vrOrgJed parents share the VrOrgJedWrapper type. Their distinct names and the
			// foreign keys fkParamVUVrOrgJedPred and fkParamVUVrOrgJedZavod keep them apart, so
			// the constraint can allow or skip each one separately.
			vrOrgJedPred = new VrOrgJedWrapper("vrOrgJedPred", this, toolkit, connection, constraint);
			addParentWrapper(vrOrgJedPred, "fkParamVUVrOrgJedPred");
		}
		if (continueExpand("vrOrgJedZavod", constraint)) {
			vrOrgJedZavod = new VrOrgJedWrapper("vrOrgJedZavod", this, toolkit, connection, constraint);
			addParentWrapper(vrOrgJedZavod, "fkParamVUVrOrgJedZavod");
		}

		// These steps come after every parent is registered, so the QBE manager, references and
		// default order are set up on the wrapper with its parents already attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVUWrapper(RowWrapperExpandConstraint constraint) {
		// Uses the name paramVU and hands only the expand constraint to the main constructor.
		this("paramVU", null, null, null, constraint);
	}

	public ParamVUWrapper() {
		// Passes null for the constraint as well as for child, toolkit and connection.
		this("paramVU", null, null, null, null);
	}
}
