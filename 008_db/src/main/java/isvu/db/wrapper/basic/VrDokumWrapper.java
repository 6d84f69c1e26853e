/*
 * Maps a row of vrDokum, a smallint key and a name, with no parent wrappers; it is the vrDokum
 * parent used by VrDokumVUWrapper. Setup runs base fields and table, then the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrDokumTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrDokum.
 */
public class VrDokumWrapper extends RowWrapper {

	public SmallintField sifVrDokum;
	public CharField nazVrDokum;

	public VrDokumWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDokumTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form with name vrDokum and all other arguments null.
	 */
	public VrDokumWrapper() {
		this("vrDokum", null, null, null, null);
	}
}
