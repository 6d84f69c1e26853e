/*
 * Models an AAIParamVUSmjer row (sifSmjer, sifVU and vrijednostZaAAIAtributOu) and links it upward
 * to optional smjer and orgJed parents. Each parent is tried in turn under its own key, first
 * "smjer" and then "orgJed", and is registered under its own foreign key name. Both parents
 * receive this wrapper as their child and the same constraint, so their own parents expand under
 * the same rules.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.AAIParamVUSmjerTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table AAIParamVUSmjer. Its parents smjer and orgJed are built only where the
 * expand constraint allows, so each may stay null.
 */
public class AAIParamVUSmjerWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField vrijednostZaAAIAtributOu;

	public SmjerWrapper smjer;
	public OrgJedWrapper orgJed;

	public AAIParamVUSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIParamVUSmjerTable());

		// The two checks are independent, so the constraint may allow smjer, orgJed, both or
		// neither.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkAAIParamVUSmjerSmjer");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAAIParamVUSmjerOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AAIParamVUSmjerWrapper(RowWrapperExpandConstraint constraint) {
		// Uses the table name as the wrapper name and leaves child, toolkit and connection null.
		this("AAIParamVUSmjer", null, null, null, constraint);
	}
}
