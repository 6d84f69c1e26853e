/*
 * Builds the wrapper for table azvoPred. The main constructor first binds the toolkit, connection,
 * child wrapper and table. It then tries each of three parent wrappers and finally sets up the
 * query-by-example manager, references and default ordering. Every parent receives this wrapper as
 * its child and the same constraint, so expansion can keep recursing through the parents' own
 * parents.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AzvoPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table azvoPred. Its parents orgJed, pred, azvoPredGlava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AzvoPredWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifOrgJed;
	public CharField kratPred;
	public CharField nazPred;
	public CharField ulaziProsjek;
	public CharField polazeSe;
	public DecimalField ECTSBod;
	public CharField komentarPred;
	public IntegerField sifPredISVU;
	public IntegerField sifVU;

	/**
	 * For example, if the constraint allows orgJed but not pred or azvoPredGlava, only orgJed is
	 * built and linked through fkAzvoPredOrgJed, and the other two fields keep their null value.
	 */
	public OrgJedWrapper orgJed;
	public PredWrapper pred;
	public AzvoPredGlavaWrapper azvoPredGlava;

	public AzvoPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AzvoPredTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAzvoPredOrgJed");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkAzvoPredPred");
		}
		if (continueExpand("azvoPredGlava", constraint)) {
			azvoPredGlava = new AzvoPredGlavaWrapper("azvoPredGlava", this, toolkit, connection, constraint);
			addParentWrapper(azvoPredGlava, "fkAzvoPredAzvoPredGlava");
		}

		// These three calls come after all parents are attached, so the manager, references and
		// ordering are set up on the fully assembled wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the top-level form: there is no child wrapper, and the toolkit and connection are
	 * left null.
	 */
	public AzvoPredWrapper(RowWrapperExpandConstraint constraint) {
		this("azvoPred", null, null, null, constraint);
	}

	public AzvoPredWrapper() {
		this("azvoPred", null, null, null, null);
	}
}
