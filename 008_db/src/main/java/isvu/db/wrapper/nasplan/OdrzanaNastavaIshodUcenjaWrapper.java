/*
 * Maps one row of odrzanaNastavaIshodUcenja (sifOdrzanaNastava, sifPred, akGodina, rbrIshodUcenja)
 * and can expand to odrzanaNastava and predIshodUcenja. The table is set first, then the admitted
 * parents, then the query-by-example manager, the references and the default order. A model name
 * is kept per class in a static field and changed through setDbModel.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.OdrzanaNastavaIshodUcenjaTable;
import isvu.db.wrapper.basic.PredIshodUcenjaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table odrzanaNastavaIshodUcenja. Its parents odrzanaNastava and predIshodUcenja
 * are built only where the expand constraint allows, so each may stay null.
 */
public class OdrzanaNastavaIshodUcenjaWrapper extends RowWrapper {

	public IntegerField sifOdrzanaNastava;
	public IntegerField sifPred;
	public SmallintField akGodina;
	public SmallintField rbrIshodUcenja;

	public OdrzanaNastavaWrapper odrzanaNastava;
	public PredIshodUcenjaWrapper predIshodUcenja;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OdrzanaNastavaIshodUcenjaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OdrzanaNastavaIshodUcenjaTable());

		if (continueExpand("odrzanaNastava", constraint)) {
			odrzanaNastava = new OdrzanaNastavaWrapper("odrzanaNastava", this, toolkit, connection, constraint);
			addParentWrapper(odrzanaNastava, "fkOdrzanaNastavaIshodUcenjaOdrzanaNastava");
		}
		// PredIshodUcenjaWrapper comes from the basic package. It receives this wrapper as its
		// child and the same connection and constraint, so its own expansion follows the same
		// limits.
		if (continueExpand("predIshodUcenja", constraint)) {
			predIshodUcenja = new PredIshodUcenjaWrapper("predIshodUcenja", this, toolkit, connection, constraint);
			addParentWrapper(predIshodUcenja, "fkOdrzanaNastavaIshodUcenjaPredIshodUcenja");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: the name is odrzanaNastavaIshodUcenja, with no child wrapper, toolkit or
	 * connection.
	 */
	public OdrzanaNastavaIshodUcenjaWrapper(RowWrapperExpandConstraint constraint) {
		this("odrzanaNastavaIshodUcenja", null, null, null, constraint);
	}

	/**
	 * Replaces the model name for every instance of this class at once, since the field is static.
	 */
	public static void setDbModel(String dbModel) {
		OdrzanaNastavaIshodUcenjaWrapper.dbModel = dbModel;
	}
}
