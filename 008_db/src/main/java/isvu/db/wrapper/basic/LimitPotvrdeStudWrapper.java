/*
 * Holds one limitPotvrdeStud row and may join studVU and svrhaPotvrdeVU as parents through their
 * foreign keys. Each parent is attached only if continueExpand approves its name. A static dbModel
 * string, shared by all instances of this class, can be changed through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.LimitPotvrdeStudTable;

import java.sql.Connection;

/**
 * Row wrapper for table limitPotvrdeStud. Its parents studVU and svrhaPotvrdeVU are built only
 * where the expand constraint allows, so each may stay null.
 */
public class LimitPotvrdeStudWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifPotvrda;
	public IntegerField sifSvrhaPotvrde;
	public IntegerField sifVU;
	public CharField dozvBroj;

	public StudVUWrapper studVU;
	public SvrhaPotvrdeVUWrapper svrhaPotvrdeVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public LimitPotvrdeStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new LimitPotvrdeStudTable());

		// Each parent is passed this wrapper as its child, so the chain of wrappers leads back to
		// this row; a refused name leaves the field null.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkLimitPotvrdeStudStudVU");
		}
		if (continueExpand("svrhaPotvrdeVU", constraint)) {
			svrhaPotvrdeVU = new SvrhaPotvrdeVUWrapper("svrhaPotvrdeVU", this, toolkit, connection, constraint);
			addParentWrapper(svrhaPotvrdeVU, "fkLimitPotvrdeStudSvrhaPotvrdeVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public LimitPotvrdeStudWrapper(RowWrapperExpandConstraint constraint) {
		this("limitPotvrdeStud", null, null, null, constraint);
	}

	/**
	 * Affects every instance of this class at once, because the field is static, but leaves the
	 * same-named fields in other wrapper classes unchanged.
	 */
	public static void setDbModel(String dbModel) {
		LimitPotvrdeStudWrapper.dbModel = dbModel;
	}
}
