/*
 * Maps one statusNaOdslusanStudGlava row, keyed by year, unit, course, delivery and component
 * numbers with a semester text, and may link parents kompIzvPred and orgJed. The constructor
 * attaches the permitted parents before creating the QBE manager. A static setter replaces the
 * class-wide dbModel string, which every instance shares.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StatusNaOdslusanStudGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table statusNaOdslusanStudGlava. Its parents kompIzvPred and orgJed are built
 * only where the expand constraint allows, so each may stay null.
 */
public class StatusNaOdslusanStudGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField opisRbrSemestar;

	public KompIzvPredWrapper kompIzvPred;
	public OrgJedWrapper orgJed;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StatusNaOdslusanStudGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusNaOdslusanStudGlavaTable());

		// kompIzvPred and orgJed are checked independently; a constraint that permits only one
		// leaves the other null.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkStatusNaOdslusanStudGlavaKompIzvPred");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStatusNaOdslusanStudGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only root constructor; there is no no-argument form, so callers must pass a constraint,
	 * possibly null.
	 */
	public StatusNaOdslusanStudGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("statusNaOdslusanStudGlava", null, null, null, constraint);
	}

	/**
	 * Static, so this assigns the single class-wide field, and one call affects every instance,
	 * past and future.
	 */
	public static void setDbModel(String dbModel) {
		StatusNaOdslusanStudGlavaWrapper.dbModel = dbModel;
	}
}
