/*
 * Wraps one studLA row and, where the constraint allows, its orgJed and
 * studPeriodBoravakIzvanMatVU parents. Expanding the latter builds a
 * StudPeriodBoravakIzvanMatVUWrapper. That wrapper may in turn build a
 * StudBoravakIzvanMatVUWrapper and its four parents, so one constraint governs a chain several
 * tables deep. Setup runs connection, child and table, then parents, then query by example,
 * references and default ordering. dbModel is a static shared by every instance.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudLATable;

import java.sql.Connection;

/**
 * Row wrapper for table studLA. Its parents orgJed and studPeriodBoravakIzvanMatVU are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StudLAWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public CharField paralelniStudij;
	public SmallintField rbrBoravak;
	/**
	 * Spelled with a lower-case u, the same as the matching field in
	 * StudPeriodBoravakIzvanMatVUWrapper.
	 */
	public SmallintField rbrElustNast;
	public IntegerField sifOrgJedLA;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public StudPeriodBoravakIzvanMatVUWrapper studPeriodBoravakIzvanMatVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudLAWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudLATable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudLAOrgJed");
		}
		// The parent gets this wrapper as its child, so its own parents, and theirs, are expanded
		// inside this call.
		if (continueExpand("studPeriodBoravakIzvanMatVU", constraint)) {
			studPeriodBoravakIzvanMatVU = new StudPeriodBoravakIzvanMatVUWrapper("studPeriodBoravakIzvanMatVU", this, toolkit, connection, constraint);
			addParentWrapper(studPeriodBoravakIzvanMatVU, "fkStudLAStudPeriodBoravakIzvanMatVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructors with null toolkit, connection and child. The first passes the given
	 * constraint and the second passes null.
	 */
	public StudLAWrapper(RowWrapperExpandConstraint constraint) {
		this("studLA", null, null, null, constraint);
	}

	public StudLAWrapper() {
		this("studLA", null, null, null, null);
	}

	/**
	 * Overwrites the static for every StudLAWrapper, including ones already built.
	 */
	public static void setDbModel(String dbModel) {
		StudLAWrapper.dbModel = dbModel;
	}
}
