package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DjelatDozvPredGlavaTable;
import isvu.db.wrapper.nasplan.DjelatDozvPred2Wrapper;

import java.sql.Connection;

/**
 * Row wrapper for table djelatDozvPredGlava. Its parents pred, orgJed and djelatDozvPred2 are
 * built only where the expand constraint allows, so each may stay null.
 */
public class DjelatDozvPredGlavaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField oznOsoba;

	public PredWrapper pred;
	public OrgJedWrapper orgJed;
	public DjelatDozvPred2Wrapper djelatDozvPred2;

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

		// The tree of parents repeats itself below djelatDozvPred2, genOrgJed, nadOrgJed and
		// matOrgJed; only their first level is built, also under a caller's constraint (not
		// below this wrapper's own name, which the callers give the root), so the tree ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//djelatDozvPred2/*|//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*");
		if (constraint == null) {
			constraint = cycle;
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkDjelatDozvPredGlavaPred");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDjelatDozvPredGlavaOrgJed");
		}
		if (continueExpand("djelatDozvPred2", constraint) && continueExpand("djelatDozvPred2", cycle)) {
			djelatDozvPred2 = new DjelatDozvPred2Wrapper("djelatDozvPred2", this, toolkit, connection, constraint);
			addParentWrapper(djelatDozvPred2, "fkDjelatDozvPredGlavaDjelatDozvPred2");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DjelatDozvPredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("djelatDozvPredGlava", null, null, null, constraint);
	}

	public DjelatDozvPredGlavaWrapper() {
		this("djelatDozvPredGlava", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		DjelatDozvPredGlavaWrapper.dbModel = dbModel;
	}
}
