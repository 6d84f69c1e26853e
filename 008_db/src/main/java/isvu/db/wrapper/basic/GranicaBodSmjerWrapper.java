/*
 * Maps rows of granicaBodSmjer, which hold a minimum and a maximum ECTS column per sifNasProgSmjer
 * value, and can join the nasProgSmjer row that value points to. The full constructor links
 * toolkit, connection and child, binds the table, builds that parent when allowed and then sets up
 * query-by-example, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.GranicaBodSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table granicaBodSmjer. Its parents nasProgSmjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class GranicaBodSmjerWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public DecimalField upisECTSBodMin;
	public DecimalField upisECTSBodMax;

	public NasProgSmjerWrapper nasProgSmjer;

	public GranicaBodSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GranicaBodSmjerTable());

		// Skipping this leaves nasProgSmjer null, so code reading its fields must check for that
		// first.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkGranicaBodSmjerNasProgSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public GranicaBodSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("granicaBodSmjer", null, null, null, constraint);
	}

	public GranicaBodSmjerWrapper() {
		this("granicaBodSmjer", null, null, null, null);
	}
}
