/*
 * Wraps one porukaParamVUGlava row, holding sifVU, with a single optional parent, orgJed, linked
 * through fkPorukaParamVUGlavaOrgJed. The constructor sets the connection, child and table before
 * the parent, and creates the query-by-example manager, references and order last.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.PorukaParamVUGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table porukaParamVUGlava. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PorukaParamVUGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public PorukaParamVUGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PorukaParamVUGlavaTable());

		// When the constraint stops orgJed, the field stays null and no foreign key link is added,
		// so code using it must check for null.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPorukaParamVUGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form with null child, toolkit and connection.
	 */
	public PorukaParamVUGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("porukaParamVUGlava", null, null, null, constraint);
	}
}
