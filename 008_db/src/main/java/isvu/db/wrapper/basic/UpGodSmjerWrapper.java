/*
 * Holds one upGodSmjer row and may attach smjer and upisGodine parents, each under its own key
 * name. UpPredWrapper builds this class as its upGodSmjer parent, so with a permissive constraint
 * one UpPredWrapper reaches smjer and upisGodine through it. The class also keeps a class-wide
 * dbModel string with a static setter.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpGodSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table upGodSmjer. Its parents smjer and upisGodine are built only where the
 * expand constraint allows, so each may stay null.
 */
public class UpGodSmjerWrapper extends RowWrapper {

	public IntegerField sifUpGod;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public DecimalField upisaoECTSBod1;
	public DecimalField upisaoECTSBod2;

	public SmjerWrapper smjer;
	public UpisGodineWrapper upisGodine;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public UpGodSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpGodSmjerTable());

		// smjer is checked and built before upisGodine, so parents are added in that order; each
		// check is separate, and either parent may end up null.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkUpGodSmjerSmjer");
		}
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkUpGodSmjerUpisGodine");
		}

		// Both parent branches sit above this point, so they are attached before the QBEManager is
		// made from this wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpGodSmjerWrapper() {
		// This name matches the role name UpPredWrapper passes for this class, so the standalone
		// form and the parent form carry the same name.
		this("upGodSmjer", null, null, null, null);
	}

	/**
	 * dbModel is static, so one call changes the value seen by every UpGodSmjerWrapper; it is
	 * studentska until this is called, and the argument is stored as given, null included.
	 */
	public static void setDbModel(String dbModel) {
		UpGodSmjerWrapper.dbModel = dbModel;
	}
}
