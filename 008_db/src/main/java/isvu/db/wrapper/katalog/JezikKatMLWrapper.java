package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.JezikKatMLTable;

import java.sql.Connection;

/**
 * Row wrapper for table jezikKatML.
 */
public class JezikKatMLWrapper extends RowWrapper {

	public SmallintField rbrPrikaz;
	public CharField oznJezikKat;

	public JezikKatMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new JezikKatMLTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public JezikKatMLWrapper() {
		this("jezikKatML", null, null, null, null);
	}
}
