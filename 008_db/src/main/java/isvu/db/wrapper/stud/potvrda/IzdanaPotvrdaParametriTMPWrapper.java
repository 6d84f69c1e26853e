/*
 * Wraps one row of izdanaPotvrdaParametriTMP, with rbrParametar, opis and vrijednost, and has no
 * parent wrappers.
 */
package isvu.db.wrapper.stud.potvrda;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.potvrda.IzdanaPotvrdaParametriTMPTable;

import java.sql.Connection;

/**
 * Row wrapper for table izdanaPotvrdaParametriTMP.
 */
public class IzdanaPotvrdaParametriTMPWrapper extends RowWrapper {

	public SmallintField rbrParametar;
	public CharField opis;
	public CharField vrijednost;

	public IzdanaPotvrdaParametriTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaPotvrdaParametriTMPTable());

		// With no parent to expand, set-up goes straight from the table to query-by-example,
		// references and default ordering.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzdanaPotvrdaParametriTMPWrapper() {
		// No-argument root form, with the name izdanaPotvrdaParametriTMP, a null constraint and
		// nothing bound.
		this("izdanaPotvrdaParametriTMP", null, null, null, null);
	}
}
