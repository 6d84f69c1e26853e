/*
 * Maps a nazDodatneInfStudStudijVU row with JMBAG, paralelniStudij, sifVU, rbr, oznJezik and
 * opisDodatneInf. No parent wrapper is attached, so nothing in this class links the row to
 * studStudijVU, and the constraint argument goes unread here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazDodatneInfStudStudijVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazDodatneInfStudStudijVU, the language wrapper of the multilingual
 * wrappers (used alone).
 */
public class NazDodatneInfStudStudijVUWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public SmallintField rbr;
	public CharField oznJezik;
	public CharField opisDodatneInf;

	public NazDodatneInfStudStudijVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazDodatneInfStudStudijVUTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This single short form fixes the name nazDodatneInfStudStudijVU and leaves the child,
	 * toolkit and connection null.
	 */
	public NazDodatneInfStudStudijVUWrapper(RowWrapperExpandConstraint constraint) {
		this("nazDodatneInfStudStudijVU", null, null, null, constraint);
	}
}
