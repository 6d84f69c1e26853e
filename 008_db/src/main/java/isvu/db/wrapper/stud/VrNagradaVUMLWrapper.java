package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.VrNagradaVUMLTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table vrNagradaVUML. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class VrNagradaVUMLWrapper extends RowWrapperML {

	public IntegerField sifVU;
	public IntegerField sifVrNagrada;
	public CharField nazML_0;

	public OrgJedWrapper orgJed;

	public VrNagradaVUMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrNagradaVUMLTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrNagradaVUMLOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrNagradaVUMLWrapper(RowWrapperExpandConstraint constraint) {
		this("vrNagradaVUML", null, null, null, constraint);
	}

	public VrNagradaVUMLWrapper() {
		this("vrNagradaVUML", null, null, null, null);
	}
}
