/*
 * Maps one row of the temporary ukupniPodaciNepolozPred table onto typed field objects and has no
 * parent wrappers. Setup runs in a fixed order: toolkit and connection, then child, then table,
 * then QBEManager, references and default ordering.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.studopcipodaci.UkupniPodaciNepolozPredTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table ukupniPodaciNepolozPredTemp.
 */
public class UkupniPodaciNepolozPredTempWrapper extends RowWrapper {

	public IntegerField sifUkupniPodaciNepolozPred;
	/**
	 * The ECTS total is a DecimalField, while the course count and hour total below are held as
	 * CharField values.
	 */
	public DecimalField ukupanBrojECTSBod;
	public CharField ukupanBrojNepolozPred;
	public CharField ukupanBrojSati;

	public UkupniPodaciNepolozPredTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UkupniPodaciNepolozPredTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper: child, toolkit and connection all start as null.
	 */
	public UkupniPodaciNepolozPredTempWrapper(RowWrapperExpandConstraint constraint) {
		this("ukupniPodaciNepolozPredTemp", null, null, null, constraint);
	}
}
