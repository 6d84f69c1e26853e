/*
 * Maps one row of the temporary ukupniPodaciAktivnost table onto typed field objects: an integer
 * key field and three DecimalField ECTS totals, with no parent wrappers to expand. The constructor
 * sets toolkit, connection, child and table first, then installs the QBEManager, references and
 * default ordering.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.studopcipodaci.UkupniPodaciAktivnostTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table ukupniPodaciAktivnostTemp.
 */
public class UkupniPodaciAktivnostTempWrapper extends RowWrapper {

	public IntegerField sifUkupniPodaciAktivnost;
	public DecimalField ukupanBrojECTSBod;
	public DecimalField ukupanBrojECTSBodAktivnost;
	public DecimalField ukupanBrojECTSBodPredmet;

	public UkupniPodaciAktivnostTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UkupniPodaciAktivnostTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper under the instance name ukupniPodaciAktivnostTemp, with no child,
	 * toolkit or connection.
	 */
	public UkupniPodaciAktivnostTempWrapper(RowWrapperExpandConstraint constraint) {
		this("ukupniPodaciAktivnostTemp", null, null, null, constraint);
	}
}
