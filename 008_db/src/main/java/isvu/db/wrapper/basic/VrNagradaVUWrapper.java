/*
 * Maps a row of vrNagradaVU and can attach an orgJed parent under fkVrNagradaVUOrgJed. It extends
 * RowWrapperML instead of RowWrapper but goes through the same construction steps: base fields and
 * table, the parent check, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrNagradaVUTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table vrNagradaVU. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class VrNagradaVUWrapper extends RowWrapperML {

	public IntegerField sifVU;
	public IntegerField sifVrNagrada;
	public CharField opisVrNagrada;

	public OrgJedWrapper orgJed;

	public VrNagradaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrNagradaVUTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrNagradaVUOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint with no toolkit or connection, so whether orgJed is built depends
	 * on how continueExpand handles null.
	 */
	public VrNagradaVUWrapper() {
		this("vrNagradaVU", null, null, null, null);
	}
}
