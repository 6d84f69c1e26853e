/*
 * Ties the supplementSmjerZnanje table to a row wrapper with key, group and text fields and one
 * optional parent, a SupplementSmjerWrapper. When the constraint allows it, that parent is built
 * with this wrapper as its child and the shared toolkit, connection and constraint. It is attached
 * under its foreign-key name, and the QBEManager, setReferences and setDefaultOrderBy steps
 * follow.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SupplementSmjerZnanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table supplementSmjerZnanje. Its parent supplementSmjer is built only where the
 * expand constraint allows, so it may stay null.
 */
public class SupplementSmjerZnanjeWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public CharField oznJezik;
	public SmallintField rbrGrupaZnanje;
	public IntegerField sifGrupaZnanje;
	public CharField nazivGrupaZnanje;
	public CharField opisGrupaZnanje;

	public SupplementSmjerWrapper supplementSmjer;

	public SupplementSmjerZnanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SupplementSmjerZnanjeTable());

		if (continueExpand("supplementSmjer", constraint)) {
			// Because the constraint travels on, the supplementSmjer parent may in turn attach its
			// jezik and smjer parents, giving a tree two levels deep above this wrapper.
			supplementSmjer = new SupplementSmjerWrapper("supplementSmjer", this, toolkit, connection, constraint);
			addParentWrapper(supplementSmjer, "fkSupplementSmjerZnanjeSupplementSmjer");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SupplementSmjerZnanjeWrapper() {
		this("supplementSmjerZnanje", null, null, null, null);
	}

	public SupplementSmjerZnanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("supplementSmjerZnanje", null, null, null, constraint);
	}
}
