package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.ISCEDPoljeTable;

import java.sql.Connection;

/**
 * Row wrapper for table iSCEDPolje.
 */
public class ISCEDPoljeWrapper extends RowWrapper {

	public IntegerField sifISCEDPolje;
	public CharField nazISCEDPolje;
	public CharField oznISCEDPolje;

	public ISCEDPoljeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ISCEDPoljeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ISCEDPoljeWrapper() {
		this("iSCEDPolje", null, null, null, null);
	}
}
