/*
 * Holds one tipSmjer row and builds no parents; unlike the other wrappers here it derives from
 * RowWrapperML, so super(name) and the inherited setters are reached through that class.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TipSmjerTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table tipSmjer.
 */
public class TipSmjerWrapper extends RowWrapperML {

	public SmallintField sifTipSmjer;
	public CharField nazTipSmjer;

	public TipSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Although the base class differs, the setup sequence is the same as in the RowWrapper
		// subclasses beside it.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipSmjerTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipSmjerWrapper() {
		// When TipSmjerPadezTempWrapper builds this class as its parent, it passes the role name
		// tipSmjer, itself as child and its own constraint.
		this("tipSmjer", null, null, null, null);
	}
}
