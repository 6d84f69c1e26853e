/*
 * Maps a row of vrDokumAdmin, a key and a name, with no parents of its own; it also serves as the
 * vrDokumAdmin parent of ValidVrDokumAdminWrapper. Setup order is base fields and table, then the
 * QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrDokumAdminTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrDokumAdmin.
 */
public class VrDokumAdminWrapper extends RowWrapper {

	public IntegerField sifVrDokumAdmin;
	public CharField nazVrDokumAdmin;

	public VrDokumAdminWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDokumAdminTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form: name vrDokumAdmin, every other argument null.
	 */
	public VrDokumAdminWrapper() {
		this("vrDokumAdmin", null, null, null, null);
	}
}
