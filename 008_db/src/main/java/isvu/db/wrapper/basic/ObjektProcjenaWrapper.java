/*
 * Wraps lookup table objektProcjena, which has a code and a description column and no parent
 * wrappers; the no-argument constructor builds it as a root with no child, toolkit, connection or
 * constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ObjektProcjenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table objektProcjena.
 */
public class ObjektProcjenaWrapper extends RowWrapper {

	public SmallintField sifObjektProcjena;
	public CharField opisObjektProcjena;

	public ObjektProcjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ObjektProcjenaTable());

		// With no parents to attach, setup goes straight from the table to query-by-example,
		// references and ordering.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ObjektProcjenaWrapper() {
		this("objektProcjena", null, null, null, null);
	}
}
