/*
 * Wraps a brojRestZahtjevaOgranicenjaGlava row that holds only sifVU, with an optional orgJed
 * parent attached through fkBrojRestZahtjevaOgranicenjaGlavaOrgJed. Setup runs in a fixed order:
 * toolkit and connection, child link, table, parent, and then the QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.BrojRestZahtjevaOgranicenjaGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table brojRestZahtjevaOgranicenjaGlava. Its parents orgJed are built only where
 * the expand constraint allows, so each may stay null.
 */
public class BrojRestZahtjevaOgranicenjaGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public BrojRestZahtjevaOgranicenjaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new BrojRestZahtjevaOgranicenjaGlavaTable());

		// The string "orgJed" is both the key given to continueExpand and the name given to the
		// new parent wrapper.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkBrojRestZahtjevaOgranicenjaGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public BrojRestZahtjevaOgranicenjaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form with no child, toolkit or connection, so these stay unset until they are
		// supplied some other way.
		this("brojRestZahtjevaOgranicenjaGlava", null, null, null, constraint);
	}
}
