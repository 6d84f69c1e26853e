/*
 * Maps one row of upPredStud, with ten column fields and up to four parent wrappers: studVU,
 * upPredStudGlava, centarVU and razStudij. Each is built only when continueExpand allows its name
 * and is left null otherwise. The upPredStudGlava parent is a full UpPredStudGlavaWrapper, with
 * its computed akGodina2 field and possibly its own kompIzvPred and orgJed parents. A static
 * dbModel, shared by every instance, is replaced through setDbModel. The QBE manager, references
 * and default order are set after all parents.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpPredStudTable;
import isvu.db.wrapper.basic.CentarVUWrapper;
import isvu.db.wrapper.basic.RazStudijWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upPredStud. Its parents studVU, upPredStudGlava, centarVU and razStudij
 * are built only where the expand constraint allows, so each may stay null.
 */
public class UpPredStudWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField centriVUInacinIzvedbe;
	public CharField oznCentarVU;
	public SmallintField sifRazStudij;

	public StudVUWrapper studVU;
	/**
	 * A full UpPredStudGlavaWrapper, so its akGodina2 value is reachable here once its
	 * fillUnboundWrapperFields has run.
	 */
	public UpPredStudGlavaWrapper upPredStudGlava;
	public CentarVUWrapper centarVU;
	public RazStudijWrapper razStudij;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public UpPredStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpPredStudTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkUpPredStudStudVU");
		}
		if (continueExpand("upPredStudGlava", constraint)) {
			// This wrapper is passed as the child and the same constraint is passed on, so the
			// constraint also decides upPredStudGlava's own parents.
			upPredStudGlava = new UpPredStudGlavaWrapper("upPredStudGlava", this, toolkit, connection, constraint);
			addParentWrapper(upPredStudGlava, "fkUpPredStudUpPredStudGlava");
		}
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkUpPredStudCentarVU");
		}
		if (continueExpand("razStudij", constraint)) {
			razStudij = new RazStudijWrapper("razStudij", this, toolkit, connection, constraint);
			addParentWrapper(razStudij, "fkUpPredStudRazStudij");
		}

		// Kept after the four parent blocks so the QBE manager, references and ordering see the
		// final parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpPredStudWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named upPredStud with no child, toolkit or connection.
		this("upPredStud", null, null, null, constraint);
	}

	/**
	 * Static, so it replaces dbModel for every UpPredStudWrapper at once. It is independent of
	 * UpGodSmjerWrapper's own dbModel, which must be set separately.
	 */
	public static void setDbModel(String dbModel) {
		UpPredStudWrapper.dbModel = dbModel;
	}
}
