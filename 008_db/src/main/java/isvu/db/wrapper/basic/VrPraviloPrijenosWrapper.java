/*
 * Maps a vrPraviloPrijenos row, a code and its description, onto wrapper fields; there are no
 * parent wrappers, so the constructor only binds toolkit, connection, child and table before
 * building the query-by-example manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrPraviloPrijenosTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrPraviloPrijenos.
 */
public class VrPraviloPrijenosWrapper extends RowWrapper {

	public IntegerField sifVrPraviloPrijenos;
	public CharField opisVrPraviloPrijenos;

	/**
	 * The constraint is accepted but never read, as there is nothing to expand.
	 */
	public VrPraviloPrijenosWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrPraviloPrijenosTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrPraviloPrijenos, with no child, toolkit, connection or
	 * constraint.
	 */
	public VrPraviloPrijenosWrapper() {
		this("vrPraviloPrijenos", null, null, null, null);
	}
}
