/*
 * Holds one tipElementIzvjestajaAnkete row in integer, character and long-character fields and
 * builds no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.TipElementIzvjestajaAnketeTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipElementIzvjestajaAnkete.
 */
public class TipElementIzvjestajaAnketeWrapper extends RowWrapper {

	/**
	 * None of these public fields is assigned in this class, so any value they carry is set from
	 * outside it.
	 */
	public IntegerField sifTipElementIzvjestaja;
	public CharField imaPitanja;
	public LongvarcharField izgledTipElementIzvjestaja;
	public CharField nazTipElementIzvjestaja;
	public CharField opisTipElementIzvjestaja;

	public TipElementIzvjestajaAnketeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipElementIzvjestajaAnketeTable());

		// The QBEManager is built from this wrapper only after the table is set, and setReferences
		// and setDefaultOrderBy follow it.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipElementIzvjestajaAnketeWrapper() {
		// The name given here matches the table; where another wrapper builds a parent, it passes
		// its own role name instead, as UpPredWrapper does with upGodSmjer.
		this("tipElementIzvjestajaAnkete", null, null, null, null);
	}
}
