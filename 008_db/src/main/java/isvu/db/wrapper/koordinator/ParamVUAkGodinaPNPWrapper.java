/*
 * Wraps a paramVUAkGodinaPNP row (akGodina, sifVU, brojStudija, tipParamPNP) with an optional
 * ParamVUPNPWrapper parent from this same package. That parent can in turn attach a ustanovaOP
 * parent. Construction follows the usual order, with the parent built before the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.ParamVUAkGodinaPNPTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramVUAkGodinaPNP. Its parents paramVUPNP are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamVUAkGodinaPNPWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifVU;
	public SmallintField brojStudija;
	public CharField tipParamPNP;

	public ParamVUPNPWrapper paramVUPNP;

	public ParamVUAkGodinaPNPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVUAkGodinaPNPTable());

		// The parent is linked through fkParamVUAkGodinaPNPParamVUPNP, and when allowed it adds a
		// further "ustanovaOP" level above it.
		if (continueExpand("paramVUPNP", constraint)) {
			paramVUPNP = new ParamVUPNPWrapper("paramVUPNP", this, toolkit, connection, constraint);
			addParentWrapper(paramVUPNP, "fkParamVUAkGodinaPNPParamVUPNP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVUAkGodinaPNPWrapper(RowWrapperExpandConstraint constraint) {
		// Root form; child, toolkit and connection stay null.
		this("paramVUAkGodinaPNP", null, null, null, constraint);
	}
}
