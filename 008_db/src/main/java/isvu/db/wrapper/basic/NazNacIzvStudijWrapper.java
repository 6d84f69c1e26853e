package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazNacIzvStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazNacIzvStudij, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazNacIzvStudijWrapper extends RowWrapper {

	public CharField oznNacIzvStudij;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazNacIzvStudij;

	public NazNacIzvStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazNacIzvStudijTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazNacIzvStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("nazNacIzvStudij", null, null, null, constraint);
	}
}
