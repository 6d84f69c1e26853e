/*
 * Builds the wrapper for table cPAkcija, which has no parent wrappers, so construction only binds
 * its context and table before the final setup calls. CPKarticaDnevnikaWrapper builds it as a
 * parent, passing itself as childWrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CPAkcijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPAkcija.
 */
public class CPAkcijaWrapper extends RowWrapper {

	public IntegerField sifAkcija;
	public CharField opisAkcija;

	public CPAkcijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPAkcijaTable());


		// Runs after setTable, so the manager is created on a wrapper whose table is already in
		// place.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPAkcijaWrapper(RowWrapperExpandConstraint constraint) {
		this("cPAkcija", null, null, null, constraint);
	}

	/**
	 * Nothing here expands, so the null constraint only reaches the shared setup.
	 */
	public CPAkcijaWrapper() {
		this("cPAkcija", null, null, null, null);
	}
}
