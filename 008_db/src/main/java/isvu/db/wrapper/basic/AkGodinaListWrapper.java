/*
 * Builds the wrapper for an akGodinaList row holding a SmallintField akGodina and an IntegerField
 * sifVU, with no parent wrappers. The constructor only binds toolkit, connection, child and table,
 * and then runs the QBEManager, reference and order-by setup.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.AkGodinaListTable;

import java.sql.Connection;

/**
 * Row wrapper for table akGodinaList.
 */
public class AkGodinaListWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifVU;

	public AkGodinaListWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AkGodinaListTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AkGodinaListWrapper() {
		// All four setup arguments are null; there is no constraint-only constructor.
		this("akGodinaList", null, null, null, null);
	}
}
