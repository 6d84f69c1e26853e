/*
 * Maps rows of gradOpcinaDGU and can join the zupanijaDGU row each one points to through the
 * fkGradOpcinaDGUZupanijaDGU key. The constructor binds the table, builds the zupanijaDGU parent
 * only if the constraint lets that path expand, then sets up query-by-example, references and
 * default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.GradOpcinaDGUTable;

import java.sql.Connection;

/**
 * Row wrapper for table gradOpcinaDGU. Its parents zupanijaDGU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class GradOpcinaDGUWrapper extends RowWrapper {

	public CharField jedIdZupanija;
	public CharField nazivOpcine;
	public IntegerField idOpcina;
	public CharField jedIdOpcina;

	public ZupanijaDGUWrapper zupanijaDGU;

	public GradOpcinaDGUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GradOpcinaDGUTable());

		if (continueExpand("zupanijaDGU", constraint)) {
			// The parent receives this wrapper as its child plus the same toolkit, connection and
			// constraint, linking the two in both directions.
			zupanijaDGU = new ZupanijaDGUWrapper("zupanijaDGU", this, toolkit, connection, constraint);
			addParentWrapper(zupanijaDGU, "fkGradOpcinaDGUZupanijaDGU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public GradOpcinaDGUWrapper() {
		this("gradOpcinaDGU", null, null, null, null);
	}
}
