/*
 * Maps a row of vrPosPravoPreh, a key, a name and oznAktivno, with no parent wrappers. Setup runs
 * name, toolkit and connection, child and table, then builds the QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrPosPravoPrehTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrPosPravoPreh.
 */
public class VrPosPravoPrehWrapper extends RowWrapper {

	public IntegerField sifVrPosPravoPreh;
	public CharField nazVrPosPravoPreh;
	public CharField oznAktivno;

	public VrPosPravoPrehWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrPosPravoPrehTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form named vrPosPravoPreh; all other arguments are null.
	 */
	public VrPosPravoPrehWrapper() {
		this("vrPosPravoPreh", null, null, null, null);
	}
}
