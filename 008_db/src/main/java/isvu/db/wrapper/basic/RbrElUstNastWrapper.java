/*
 * Maps rbrElUstNast onto a RowWrapperML with two CharFields, two SmallintFields and one optional
 * elustNast parent. The constructor attaches toolkit, connection, child and table, asks
 * continueExpand whether to build the ElUstNastWrapper, and links it under
 * fkRbrElUstNastElustNast. The QBEManager, references and default ordering are set up only after
 * that optional parent is settled.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RbrElUstNastTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table rbrElUstNast. Its parents elustNast are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RbrElUstNastWrapper extends RowWrapperML {

	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField nazRbrElUstNast;
	public SmallintField rbr;

	public ElUstNastWrapper elustNast;

	public RbrElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RbrElUstNastTable());

		if (continueExpand("elustNast", constraint)) {
			// The parent receives this wrapper as its child and the same constraint object, so the
			// constraint is carried one level further up.
			elustNast = new ElUstNastWrapper("elustNast", this, toolkit, connection, constraint);
			addParentWrapper(elustNast, "fkRbrElUstNastElustNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RbrElUstNastWrapper() {
		// Top-level form with no child, toolkit, connection or constraint.
		this("rbrElUstNast", null, null, null, null);
	}
}
