/*
 * Maps rows of nasProgSmjerREUN to typed key and sequence fields. When the expand constraint
 * permits, it links a SmjerWrapper parent through fkNasProgSmjerREUNSmjer. Setup runs in a fixed
 * order: toolkit and connection, child, table, the parent, then the query-by-example manager,
 * references and default ordering.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.NasProgSmjerREUNTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgSmjerREUN. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NasProgSmjerREUNWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;
	public SmallintField sifSmjer;
	public IntegerField sifNasProgSmjer;
	public SmallintField rbrElUstNastUAkGod;

	public SmjerWrapper smjer;

	public NasProgSmjerREUNWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgSmjerREUNTable());

		// smjer is null whenever the constraint stops expansion at this name, so callers must
		// check it before use.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNasProgSmjerREUNSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Form for a top-level wrapper, with no child, toolkit or connection.
	 */
	public NasProgSmjerREUNWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgSmjerREUN", null, null, null, constraint);
	}
}
