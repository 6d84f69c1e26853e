/*
 * Wraps one djelatDozvPred2 row of oznOsoba, sifVU, sifPred and mozeMijenjati, with four optional
 * parents: allOsobaUstPub, pred, dozvDjelatPredGlava and djelatDozvPredGlava. Unlike its siblings,
 * it keeps a fixed cycle constraint that always has a say over djelatDozvPredGlava, and it
 * replaces a null caller constraint, so the tree it builds stays finite. A static dbModel string,
 * changed through setDbModel, is shared by every instance. After the parents, the constructor sets
 * up the query-by-example manager, references and default order as the other wrappers do.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasplan.DjelatDozvPred2Table;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;
import isvu.db.wrapper.basic.DjelatDozvPredGlavaWrapper;
import isvu.db.wrapper.basic.PredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table djelatDozvPred2. Its parents allOsobaUstPub, pred, dozvDjelatPredGlava and
 * djelatDozvPredGlava are built only where the expand constraint allows, so each may stay null.
 */
public class DjelatDozvPred2Wrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public CharField mozeMijenjati;

	public AllOsobaUstPubWrapper allOsobaUstPub;
	public PredWrapper pred;
	/**
	 * DozvDjelatPredGlavaWrapper comes from this package and DjelatDozvPredGlavaWrapper from the
	 * basic one; they are separate types with separate foreign keys.
	 */
	public DozvDjelatPredGlavaWrapper dozvDjelatPredGlava;
	public DjelatDozvPredGlavaWrapper djelatDozvPredGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DjelatDozvPred2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DjelatDozvPred2Table());

		// The tree of parents repeats itself below djelatDozvPredGlava, genOrgJed, nadOrgJed and
		// matOrgJed; only their first level is built, also under a caller's constraint (not
		// below this wrapper's own name, which the callers give the root), so the tree ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//djelatDozvPredGlava/*|//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*");
		// A null constraint is replaced by cycle, so the shorthand call with null still gets the
		// cycle limits. A non-null one is kept, and cycle is then added only as an extra check for
		// djelatDozvPredGlava.
		if (constraint == null) {
			constraint = cycle;
		}
		if (continueExpand("allOsobaUstPub", constraint)) {
			allOsobaUstPub = new AllOsobaUstPubWrapper("allOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaUstPub, "fkDjelatDozvPred2AllOsobaUstPub");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkDjelatDozvPred2Pred");
		}
		// This parent is tested only against the constraint in effect, which is the caller's, or
		// cycle when none was given.
		if (continueExpand("dozvDjelatPredGlava", constraint)) {
			dozvDjelatPredGlava = new DozvDjelatPredGlavaWrapper("dozvDjelatPredGlava", this, toolkit, connection, constraint);
			addParentWrapper(dozvDjelatPredGlava, "fkDjelatDozvPred2DozvDjelatPredGlava");
		}
		// Both tests must pass. With a null argument, both checks use the cycle rule; otherwise
		// the caller's rule and the cycle rule each get a veto.
		if (continueExpand("djelatDozvPredGlava", constraint) && continueExpand("djelatDozvPredGlava", cycle)) {
			// Passes on the constraint in effect, not cycle itself, so the levels above this
			// parent follow the caller's rule when one was given.
			djelatDozvPredGlava = new DjelatDozvPredGlavaWrapper("djelatDozvPredGlava", this, toolkit, connection, constraint);
			addParentWrapper(djelatDozvPredGlava, "fkDjelatDozvPred2DjelatDozvPredGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DjelatDozvPred2Wrapper(RowWrapperExpandConstraint constraint) {
		// Root form; passing null here brings in the cycle default.
		this("djelatDozvPred2", null, null, null, constraint);
	}

	/**
	 * Since dbModel is static, one call changes the value seen by every instance, and the argument
	 * is stored as given, null included.
	 */
	public static void setDbModel(String dbModel) {
		DjelatDozvPred2Wrapper.dbModel = dbModel;
	}
}
