/*
 * Holds one jezik row with no parent wrappers. The constructor sets toolkit, connection, child and
 * table, then sets up the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.JezikTable;

import java.sql.Connection;

/**
 * Row wrapper for table jezik.
 */
public class JezikWrapper extends RowWrapper {

	public CharField oznJezik;
	public CharField nazJezik;
	public SmallintField rbr;
	public CharField defJezik;
	/**
	 * The only binary column here, so it uses a long varbinary field type where the other columns
	 * use character or small integer types.
	 */
	public LongvarbinaryField zastava;

	public JezikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new JezikTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Detached wrapper named jezik, with no toolkit or connection; the null constraint is never
	 * consulted, since no parent is attached.
	 */
	public JezikWrapper() {
		this("jezik", null, null, null, null);
	}
}
