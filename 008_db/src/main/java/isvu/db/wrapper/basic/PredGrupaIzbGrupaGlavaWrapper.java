/*
 * Wraps one row of predGrupaIzbGrupaGlava as four typed fields. It has no parent wrappers, so the
 * constructor only binds the toolkit, connection, child wrapper and table before the shared setup
 * calls.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PredGrupaIzbGrupaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table predGrupaIzbGrupaGlava.
 */
public class PredGrupaIzbGrupaGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public IntegerField sifVU;
	public SmallintField pocRbrElUstNast;

	public PredGrupaIzbGrupaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredGrupaIzbGrupaGlavaTable());

		// These three setup calls come last and in this order, after the table is set. The same
		// order is used in every wrapper here.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredGrupaIzbGrupaGlavaWrapper() {
		// The no-argument form builds a top-level wrapper with no child, toolkit, connection or
		// constraint, named after its table.
		this("predGrupaIzbGrupaGlava", null, null, null, null);
	}
}
