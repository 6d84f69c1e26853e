/*
 * Maps one izvodjacStudija row and, where continueExpand allows, links two parents through named
 * foreign keys: orgJed and the header wrapper izvodjacStudijaGlava. Like the header, it keeps its
 * own static dbModel, which starts as studentska. The constructor finishes with the query manager,
 * references and default ordering, in that order.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzvodjacStudijaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvodjacStudija. Its parents orgJed and izvodjacStudijaGlava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvodjacStudijaWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public SmallintField sifSmjer;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public IzvodjacStudijaGlavaWrapper izvodjacStudijaGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzvodjacStudijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvodjacStudijaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzvodjacStudijaOrgJed");
		}
		// The header wrapper runs its own constructor with this wrapper as its child, so its smjer
		// parent may in turn be built under the same constraint.
		if (continueExpand("izvodjacStudijaGlava", constraint)) {
			izvodjacStudijaGlava = new IzvodjacStudijaGlavaWrapper("izvodjacStudijaGlava", this, toolkit, connection, constraint);
			addParentWrapper(izvodjacStudijaGlava, "fkIzvodjacStudijaIzvodjacStudijaGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvodjacStudijaWrapper(RowWrapperExpandConstraint constraint) {
		// The constraint-only form names this wrapper izvodjacStudija2 and leaves the child,
		// toolkit and connection null.
		this("izvodjacStudija2", null, null, null, constraint);
	}

	/**
	 * Sets the value shared by all instances of this class only. The header class keeps its own
	 * copy and needs its own setDbModel call.
	 */
	public static void setDbModel(String dbModel) {
		IzvodjacStudijaWrapper.dbModel = dbModel;
	}
}
