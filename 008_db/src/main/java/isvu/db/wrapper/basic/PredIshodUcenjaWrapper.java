/*
 * Wraps a row of predIshodUcenja, including its text column opisIshodUcenja, on RowWrapperML
 * rather than plain RowWrapper. It may attach a predAkGod parent through
 * fkPredIshodUcenjaPredAkGod when the constraint allows. A static dbModel value is shared by every
 * instance of this class and is changed only through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PredIshodUcenjaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table predIshodUcenja. Its parents predAkGod are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PredIshodUcenjaWrapper extends RowWrapperML {

	public IntegerField sifPred;
	public SmallintField akGodina;
	public SmallintField rbrIshodUcenja;
	public CharField opisIshodUcenja;

	public PredAkGodWrapper predAkGod;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public PredIshodUcenjaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredIshodUcenjaTable());

		// One string, predAkGod, is used for the constraint test, the wrapper name and the field.
		// A constraint must therefore name the parent exactly so.
		if (continueExpand("predAkGod", constraint)) {
			predAkGod = new PredAkGodWrapper("predAkGod", this, toolkit, connection, constraint);
			addParentWrapper(predAkGod, "fkPredIshodUcenjaPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Shortcut with the table name as wrapper name and no child, toolkit or connection.
	 */
	public PredIshodUcenjaWrapper(RowWrapperExpandConstraint constraint) {
		this("predIshodUcenja", null, null, null, constraint);
	}

	/**
	 * Because dbModel is static, this affects every PredIshodUcenjaWrapper, existing or later. It
	 * does not touch the same-named field that other wrapper classes declare for themselves.
	 */
	public static void setDbModel(String dbModel) {
		PredIshodUcenjaWrapper.dbModel = dbModel;
	}
}
