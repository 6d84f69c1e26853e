/*
 * Maps rows of ispitGrupa, a table with no parent wrappers, so the constraint argument is never
 * consulted.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.IspitGrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table ispitGrupa.
 */
public class IspitGrupaWrapper extends RowWrapper {

	public IntegerField sifIspitGrupa;
	public CharField vrstaIspita;
	public CharField objavRaspPismeni;
	public DateField datumRok;
	public CharField komentar;
	public IntegerField sifVU;

	/**
	 * Setup order is toolkit and connection, child link, table, then query-by-example, references
	 * and default ordering.
	 */
	public IspitGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitGrupaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only a bare root form exists; there is no constraint-only constructor.
	 */
	public IspitGrupaWrapper() {
		this("ispitGrupa", null, null, null, null);
	}
}
