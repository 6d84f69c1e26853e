/*
 * Wraps a row of DjelatDozvPredGlavaTable and may attach pred and orgJed as parents, joined
 * through fkDjelatDozvPredGlavaPred and fkDjelatDozvPredGlavaOrgJed. Unlike the other wrappers
 * here, the constructor replaces a null constraint with a fixed one before expanding. After
 * setting the QBE manager, references and order-by, it also turns off the lock's exception on a
 * missing row. The class keeps its own static dbModel with a setter.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DjelatDozvPredGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table djelatDozvPredGlava. Its parents pred and orgJed are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DjelatDozvPredGlavaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField oznOsoba;

	public PredWrapper pred;
	public OrgJedWrapper orgJed;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DjelatDozvPredGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DjelatDozvPredGlavaTable());

		// The tree of parents repeats itself below genOrgJed, nadOrgJed and matOrgJed; only their
		// first level is built, also under a caller's constraint (not below this wrapper's own
		// name, which the callers give the root), so the tree ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*");
		// Only a null constraint is replaced; a constraint the caller supplies is used unchanged,
		// and the cycle pattern is then not applied.
		if (constraint == null) {
			constraint = cycle;
		}
		if (continueExpand("pred", constraint)) {
			// The possibly replaced constraint is the one passed on, so both parents and
			// everything below them expand under it.
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkDjelatDozvPredGlavaPred");
		}
		if (continueExpand("orgJed", constraint)) {
			// With the default constraint, orgJed is still built, and the fixed pattern only
			// matters deeper in its tree.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDjelatDozvPredGlavaOrgJed");
		}

		// The QBE manager, references and order-by follow the parent branches as in the other
		// wrappers.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// The head form writes no row of its own (its insert only commits), so the permissions
		// grid's lock of the head finds none and must not throw.
		setLockThrowsExceptionOnNoRow(false);
	}

	public DjelatDozvPredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Passes the caller's constraint, which is used as given unless it is null.
		this("djelatDozvPredGlava", null, null, null, constraint);
	}

	public DjelatDozvPredGlavaWrapper() {
		// Passes null, so the constructor uses the built-in cycle constraint.
		this("djelatDozvPredGlava", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		// Sets the static value for every instance of this class only; other wrapper classes hold
		// their own dbModel.
		DjelatDozvPredGlavaWrapper.dbModel = dbModel;
	}
}
