/*
 * Wraps a brojUpisnihListovaPPUTemp row holding akGodina, sifVU, an integer broj and a text opis.
 * It has no parent wrappers, so neither constructor makes use of the constraint it is given.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.BrojUpisnihListovaPPUTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table brojUpisnihListovaPPUTemp.
 */
public class BrojUpisnihListovaPPUTempWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifVU;
	public IntegerField broj;
	public CharField opis;

	public BrojUpisnihListovaPPUTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// A new table object is created for every wrapper instance, not shared between them.
		setTable(new BrojUpisnihListovaPPUTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public BrojUpisnihListovaPPUTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form; child, toolkit and connection stay null.
		this("brojUpisnihListovaPPUTemp", null, null, null, constraint);
	}
}
