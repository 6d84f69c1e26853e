/*
 * Builds the wrapper for an akStup row with no parents; the constructor binds toolkit, connection,
 * child and table, then creates the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AkStupTable;

import java.sql.Connection;

/**
 * Row wrapper for table akStup.
 */
public class AkStupWrapper extends RowWrapper {

	public IntegerField sifAkStup;
	public CharField kratAkStup;
	public CharField nazAkStup;

	/**
	 * AllOsobaPubWrapper and AzvoOsobaWrapper build this as their "akStup" parent through this
	 * constructor, passing themselves as the child.
	 */
	public AkStupWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AkStupTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AkStupWrapper() {
		this("akStup", null, null, null, null);
	}
}
