/*
 * Maps one paramVUSmjerPNP row onto typed column fields and can hang two parent wrappers off it,
 * smjer and paramVUPNP, each joined through its own foreign key name. The main constructor sets
 * the toolkit, connection and child link first, then the table, then whatever parents the
 * constraint lets through. Only after that does it create the query-by-example manager, set the
 * references and set the default order. The two shorter constructors build a root wrapper with no
 * child, toolkit or connection.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.ParamVUSmjerPNPTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table paramVUSmjerPNP. Its parents smjer and paramVUPNP are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ParamVUSmjerPNPWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField tipParamPNP;

	public SmjerWrapper smjer;
	public ParamVUPNPWrapper paramVUPNP;

	/**
	 * Each parent gets this wrapper as its child and the same constraint object, so one constraint
	 * governs the whole tree of parents above this row.
	 */
	public ParamVUSmjerPNPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVUSmjerPNPTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkParamVUSmjerPNPSmjer");
		}
		if (continueExpand("paramVUPNP", constraint)) {
			paramVUPNP = new ParamVUPNPWrapper("paramVUPNP", this, toolkit, connection, constraint);
			addParentWrapper(paramVUPNP, "fkParamVUSmjerPNPParamVUPNP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVUSmjerPNPWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: the table name serves as the wrapper name, and only the constraint is passed
		// on.
		this("paramVUSmjerPNP", null, null, null, constraint);
	}

	public ParamVUSmjerPNPWrapper() {
		// Root form with a null constraint as well, so each continueExpand call is asked about
		// null.
		this("paramVUSmjerPNP", null, null, null, null);
	}
}
