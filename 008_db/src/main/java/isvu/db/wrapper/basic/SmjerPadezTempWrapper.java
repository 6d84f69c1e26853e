/*
 * Maps one smjerPadezTemp row, a programme name held per case marker and language, and may link
 * parent wrappers for padezJezik and smjer. Both parents are built in the constructor before the
 * QBE manager. Each takes this wrapper as its child and shares the same toolkit, connection and
 * constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SmjerPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table smjerPadezTemp. Its parents padezJezik and smjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class SmjerPadezTempWrapper extends RowWrapper {

	public CharField oznPadez;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public CharField oznJezik;
	public CharField nazSmjer;

	public PadezJezikWrapper padezJezik;
	public SmjerWrapper smjer;

	public SmjerPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SmjerPadezTempTable());

		// Parents are tried in a fixed order, padezJezik then smjer. Each check is independent, so
		// either, both or neither may end up built.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkSmjerPadezTempPadezJezik");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSmjerPadezTempSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only root constructor; it takes the constraint that limits the parent tree.
	 */
	public SmjerPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("smjerPadezTemp", null, null, null, constraint);
	}
}
