/*
 * Maps one row of prijedlogTemaDipl onto typed fields: key columns, four dates, a grade code, a
 * subject code and the topic's name and type. The main constructor sets toolkit, connection, child
 * and table, then tries seven parents in a fixed order: orgJed, pred, smjer, stud, studVU,
 * vOsobaPub and prijedlogTemaDiplGlava. Each is created with this wrapper as its child and the
 * same toolkit, connection and constraint, and is registered under a key made of fk, this table's
 * name and the parent's name. Query-by-example, references and default ordering are set only once
 * all parents are in place.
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

import isvu.db.table.basic.PrijedlogTemaDiplTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table prijedlogTemaDipl. Its parents orgJed, pred, smjer, stud, studVU, vOsobaPub
 * and prijedlogTemaDiplGlava are built only where the expand constraint allows, so each may stay
 * null. A RowWrapperML, whose per-language fields PrijedlogTemaDiplMLWrapper adds.
 */
public class PrijedlogTemaDiplWrapper extends RowWrapperML {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznOsoba;
	public SmallintField rbrTema;
	public CharField JMBAG;
	public DateField datDodjelaTema;
	public DateField datOcjenaRad;
	public DateField datOdobrTema;
	public DateField datPredRad;
	public CharField nazTema;
	public SmallintField sifOcjenaRad;
	public IntegerField sifPred;
	public SmallintField sifSmjer;
	public CharField vrTema;

	public OrgJedWrapper orgJed;
	public PredWrapper pred;
	public SmjerWrapper smjer;
	public StudWrapper stud;
	public StudVUWrapper studVU;
	public VOsobaPubWrapper vOsobaPub;
	public PrijedlogTemaDiplGlavaWrapper prijedlogTemaDiplGlava;

	public PrijedlogTemaDiplWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The name passed here is the one a child uses for this parent, for example
		// prijedlogTemaDipl when PrijedlogTemaDiplSmjerWrapper builds it.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijedlogTemaDiplTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPrijedlogTemaDiplOrgJed");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPrijedlogTemaDiplPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPrijedlogTemaDiplSmjer");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkPrijedlogTemaDiplStud");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkPrijedlogTemaDiplStudVU");
		}
		if (continueExpand("vOsobaPub", constraint)) {
			vOsobaPub = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaPub, "fkPrijedlogTemaDiplVOsobaPub");
		}
		if (continueExpand("prijedlogTemaDiplGlava", constraint)) {
			// Passing this as childWrapper links the new parent back to this row, the same way
			// this class is itself linked when another wrapper expands it.
			prijedlogTemaDiplGlava = new PrijedlogTemaDiplGlavaWrapper("prijedlogTemaDiplGlava", this, toolkit, connection, constraint);
			addParentWrapper(prijedlogTemaDiplGlava, "fkPrijedlogTemaDiplPrijedlogTemaDiplGlava");
		}
		// These three calls come after every expand block, so moving them earlier would run them
		// on a wrapper that has no parents yet.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * A null constraint is handed unchanged to continueExpand for every parent, so what gets
	 * expanded is decided there.
	 */
	public PrijedlogTemaDiplWrapper() {
		this("prijedlogTemaDipl", null, null, null, null);
	}

	public PrijedlogTemaDiplWrapper(RowWrapperExpandConstraint constraint) {
		this("prijedlogTemaDipl", null, null, null, constraint);
	}
}
