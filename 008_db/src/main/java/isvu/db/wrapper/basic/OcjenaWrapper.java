/*
 * Wraps lookup table ocjena and has no parents of its own, so it ends any expansion;
 * OcjenaUOcjenaWrapper builds it twice, under the roles ocjenaIz and ocjenaU.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OcjenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table ocjena.
 */
public class OcjenaWrapper extends RowWrapper {

	public SmallintField sifOcjena;
	public CharField oznProlaz;
	public CharField kratOcjena;
	public CharField oznVrstaOcjena;
	public CharField nazOcjena;
	public CharField opisnaOcjena;
	public DecimalField tezinaOcjena;

	/**
	 * When built as a parent, name is the role and childWrapper is the wrapper that referenced it;
	 * constraint is accepted for the shared signature even though there are no parents to expand.
	 */
	public OcjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OcjenaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OcjenaWrapper() {
		this("ocjena", null, null, null, null);
	}
}
