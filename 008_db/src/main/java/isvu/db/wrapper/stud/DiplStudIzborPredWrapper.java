/*
 * Maps rows of diplStudIzborPred onto typed fields and attaches pred and diplStudIzborGlava as
 * optional parents through fkDiplStudIzborPredPred and fkDiplStudIzborPredDiplStudIzborGlava. A
 * static dbModel string, defaulting to studentska, is shared by all instances and replaced only
 * through setDbModel.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DiplStudIzborPredTable;
import isvu.db.wrapper.basic.DiplStudIzborGlavaWrapper;
import isvu.db.wrapper.basic.PredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudIzborPred. Its parents pred and diplStudIzborGlava are built only
 * where the expand constraint allows, so each may stay null.
 */
public class DiplStudIzborPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField rbrIzbor;
	public IntegerField sifPred;
	public CharField predVazi;
	public DateField datDodjelaPred;
	public CharField napomena;

	public PredWrapper pred;
	public DiplStudIzborGlavaWrapper diplStudIzborGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * childWrapper and constraint pass straight through to the parents, so the expansion limit set
	 * by the caller holds at every level. The short constructors supply the default name and
	 * nulls.
	 */
	public DiplStudIzborPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudIzborPredTable());

		// If the constraint stops at pred, the field stays null and no parent is registered under
		// that foreign key.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkDiplStudIzborPredPred");
		}
		if (continueExpand("diplStudIzborGlava", constraint)) {
			diplStudIzborGlava = new DiplStudIzborGlavaWrapper("diplStudIzborGlava", this, toolkit, connection, constraint);
			addParentWrapper(diplStudIzborGlava, "fkDiplStudIzborPredDiplStudIzborGlava");
		}

		// These run last, once both parents have been tried.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudIzborPredWrapper(RowWrapperExpandConstraint constraint) {
		this("diplStudIzborPred", null, null, null, constraint);
	}

	public DiplStudIzborPredWrapper() {
		this("diplStudIzborPred", null, null, null, null);
	}

	/**
	 * Because the field is static, every instance of this class sees the new value at once.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudIzborPredWrapper.dbModel = dbModel;
	}
}
