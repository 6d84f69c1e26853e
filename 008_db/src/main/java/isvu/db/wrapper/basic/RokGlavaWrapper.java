/*
 * Wraps one row of table rokGlava, holding just the sifPred column field and an optional
 * PredWrapper parent attached through fkRokGlavaPred.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RokGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table rokGlava. Its parents pred are built only where the expand constraint
 * allows, so each may stay null.
 */
public class RokGlavaWrapper extends RowWrapper {

	public IntegerField sifPred;

	public PredWrapper pred;

	public RokGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokGlavaTable());

		// pred is built with this wrapper as its child and the same constraint, so expansion
		// beyond pred follows the same rules.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRokGlavaPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RokGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("rokGlava", null, null, null, constraint);
	}

	/**
	 * Becomes this("rokGlava", null, null, null, null), so continueExpand("pred", ...) is asked
	 * with a null constraint.
	 */
	public RokGlavaWrapper() {
		this("rokGlava", null, null, null, null);
	}
}
