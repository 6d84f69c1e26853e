/*
 * Maps a row of vrNast, a code, a name and a comment, through RowWrapperML and with no parent
 * wrappers. Setup runs name, toolkit and connection, child and table, then the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrNastTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table vrNast.
 */
public class VrNastWrapper extends RowWrapperML {

	public CharField oznVrNast;
	public CharField nazVrNast;
	public CharField komentar;

	public VrNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrNastTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form: name vrNast with all other arguments null.
	 */
	public VrNastWrapper() {
		this("vrNast", null, null, null, null);
	}
}
