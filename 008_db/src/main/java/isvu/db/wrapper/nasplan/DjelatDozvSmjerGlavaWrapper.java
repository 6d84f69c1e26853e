/*
 * Maps one row of djelatDozvSmjerGlava to typed fields, and on demand to wrappers for its orgJed
 * and smjer rows. The full constructor runs in a fixed order. It sets the table, attaches
 * whichever parents the expand constraint admits, and only then builds the query-by-example
 * manager, the references and the default order. The one-argument constructor starts a top-level
 * wrapper with no child, toolkit or connection.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.DjelatDozvSmjerGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table djelatDozvSmjerGlava. Its parents orgJed and smjer are built only where
 * the expand constraint allows, so each may stay null.
 */
public class DjelatDozvSmjerGlavaWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public SmjerWrapper smjer;

	public DjelatDozvSmjerGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DjelatDozvSmjerGlavaTable());

		// Each parent gets this wrapper as its child, along with the same toolkit, connection and
		// constraint, so one constraint limits how deep the whole chain of wrappers expands.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDjelatDozvSmjerGlavaOrgJed");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDjelatDozvSmjerGlavaSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DjelatDozvSmjerGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("djelatDozvSmjerGlava", null, null, null, constraint);
	}
}
