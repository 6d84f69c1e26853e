/*
 * Maps an elemPraviloIspitPov row to four typed fields, including the sifPraviloIspitPov key, and
 * when allowed to the praviloIspitPov parent joined by fkElemPraviloIspitPovPraviloIspitPov. Three
 * constructors feed the main one: full arguments, constraint only, or none. A static model name,
 * shared by all instances of this class only, starts as studentska and can be replaced through
 * setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ElemPraviloIspitPovTable;

import java.sql.Connection;

/**
 * Row wrapper for table elemPraviloIspitPov. Its parents praviloIspitPov are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ElemPraviloIspitPovWrapper extends RowWrapper {

	public IntegerField sifElemPraviloIspitPov;
	public SmallintField rbrIzlazNaIspit;
	public CharField oznAkcija;
	public IntegerField sifPraviloIspitPov;

	public PraviloIspitPovWrapper praviloIspitPov;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ElemPraviloIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ElemPraviloIspitPovTable());

		if (continueExpand("praviloIspitPov", constraint)) {
			// Built before the query-by-example manager, with this wrapper as child and the
			// caller's constraint, so whatever lies above praviloIspitPov is decided by the same
			// constraint.
			praviloIspitPov = new PraviloIspitPovWrapper("praviloIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(praviloIspitPov, "fkElemPraviloIspitPovPraviloIspitPov");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ElemPraviloIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		this("elemPraviloIspitPov", null, null, null, constraint);
	}

	public ElemPraviloIspitPovWrapper() {
		this("elemPraviloIspitPov", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		// The parameter shadows the field, which is why the class name qualifies the target.
		ElemPraviloIspitPovWrapper.dbModel = dbModel;
	}
}
