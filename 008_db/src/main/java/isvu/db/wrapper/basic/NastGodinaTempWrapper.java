/*
 * Maps a nastGodinaTemp row that holds only nastGodina and has no parents. The constructor goes
 * from fixing the toolkit, child and table directly to query-by-example, references and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NastGodinaTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table nastGodinaTemp.
 */
public class NastGodinaTempWrapper extends RowWrapper {

	public SmallintField nastGodina;

	public NastGodinaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NastGodinaTempTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short forms use the name nastGodinaTemp. The constraint given here is not read by this
	 * class's own code.
	 */
	public NastGodinaTempWrapper(RowWrapperExpandConstraint constraint) {
		this("nastGodinaTemp", null, null, null, constraint);
	}

	public NastGodinaTempWrapper() {
		this("nastGodinaTemp", null, null, null, null);
	}
}
