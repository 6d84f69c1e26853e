/*
 * Maps a naseljeDGU row with nazivNaselja, idNaselje, jedIdNaselje, jedIdOpcina and postOzn. It
 * can attach gradOpcinaDGU as a parent through fkNaseljeDGUGradOpcinaDGU. MjestoWrapper attaches
 * this wrapper as its own parent, so one constraint can reach from mjesto through naseljeDGU to
 * gradOpcinaDGU.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NaseljeDGUTable;

import java.sql.Connection;

/**
 * Row wrapper for table naseljeDGU. Its parents gradOpcinaDGU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NaseljeDGUWrapper extends RowWrapper {

	public CharField nazivNaselja;
	public IntegerField idNaselje;
	public CharField jedIdNaselje;
	public CharField jedIdOpcina;
	public CharField postOzn;

	public GradOpcinaDGUWrapper gradOpcinaDGU;

	public NaseljeDGUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NaseljeDGUTable());

		if (continueExpand("gradOpcinaDGU", constraint)) {
			gradOpcinaDGU = new GradOpcinaDGUWrapper("gradOpcinaDGU", this, toolkit, connection, constraint);
			addParentWrapper(gradOpcinaDGU, "fkNaseljeDGUGradOpcinaDGU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only form besides the full one, and it builds with a null constraint. Any
	 * expansion of gradOpcinaDGU then depends on how continueExpand treats null.
	 */
	public NaseljeDGUWrapper() {
		this("naseljeDGU", null, null, null, null);
	}
}
