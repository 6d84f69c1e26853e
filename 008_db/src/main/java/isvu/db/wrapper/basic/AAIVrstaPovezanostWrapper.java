/*
 * Builds the wrapper for an AAIVrstaPovezanost row with no parents; the constructor sets toolkit,
 * connection, child and table, then creates the QBEManager and calls setReferences and
 * setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AAIVrstaPovezanostTable;

import java.sql.Connection;

/**
 * Row wrapper for table AAIVrstaPovezanost.
 */
public class AAIVrstaPovezanostWrapper extends RowWrapper {

	public IntegerField sifVrPovezanost;
	public CharField nazivPovezanost;
	public CharField podrzanaUISVU;

	/**
	 * AAIParamVUVrPovezanost, AAIPovezanostGlava and AAIPovezanost call this with themselves as
	 * the child; the constraint is not read because there are no parents to expand.
	 */
	public AAIVrstaPovezanostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIVrstaPovezanostTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AAIVrstaPovezanostWrapper() {
		this("AAIVrstaPovezanost", null, null, null, null);
	}
}
