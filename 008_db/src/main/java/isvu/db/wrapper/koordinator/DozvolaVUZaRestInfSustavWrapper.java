/*
 * Wraps a dozvolaVUZaRestInfSustav row holding just sifRIS and sifVU, and can attach two parents:
 * an OrgJedWrapper and a RestInfSustavWrapper. RestInfSustavWrapper is used without an import, so
 * it lives in this same package. Each parent is built under its own key and foreign key, with this
 * wrapper as its child and the shared toolkit, connection and constraint.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.DozvolaVUZaRestInfSustavTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table dozvolaVUZaRestInfSustav. Its parents orgJed and restInfSustav are built
 * only where the expand constraint allows, so each may stay null.
 */
public class DozvolaVUZaRestInfSustavWrapper extends RowWrapper {

	public IntegerField sifRIS;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public RestInfSustavWrapper restInfSustav;

	public DozvolaVUZaRestInfSustavWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvolaVUZaRestInfSustavTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDozvolaVUZaRestInfSustavOrgJed");
		}
		// Skipping this key still leaves orgJed built if that key was allowed, since each parent
		// is decided on its own.
		if (continueExpand("restInfSustav", constraint)) {
			restInfSustav = new RestInfSustavWrapper("restInfSustav", this, toolkit, connection, constraint);
			addParentWrapper(restInfSustav, "fkDozvolaVUZaRestInfSustavRestInfSustav");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvolaVUZaRestInfSustavWrapper(RowWrapperExpandConstraint constraint) {
		// Root form that keeps the caller's constraint but sets no child, toolkit or connection.
		this("dozvolaVUZaRestInfSustav", null, null, null, constraint);
	}
}
