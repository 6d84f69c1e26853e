/*
 * Maps an elUstNast row to two text and two smallint fields on top of RowWrapperML. It has no
 * parent wrappers, so it is always a leaf of any wrapper tree these classes build.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ElUstNastTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table elUstNast.
 */
public class ElUstNastWrapper extends RowWrapperML {

	public CharField oznElUstNast;
	public CharField nazElUstNast;
	public SmallintField brojElAkGod;
	public SmallintField brojTjedana;

	public ElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ElUstNastTable());

		// Runs straight after setTable, since there are no parents to attach first.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ElUstNastWrapper() {
		this("elUstNast", null, null, null, null);
	}
}
