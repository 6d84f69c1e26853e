/*
 * Maps one row of the temporary ukupniPodaci table onto typed field objects, with no parent
 * wrappers. The constructor binds toolkit, connection, child and table before it installs the
 * QBEManager, references and default ordering.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.studopcipodaci.UkupniPodaciTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table ukupniPodaciTemp.
 */
public class UkupniPodaciTempWrapper extends RowWrapper {

	public IntegerField sifUkupniPodaci;
	/**
	 * prosjekOcjena and the ECTS total are DecimalField values, while the passed-course count and
	 * the hours are CharField values.
	 */
	public DecimalField prosjekOcjena;
	public DecimalField ukupanBrojECTSBod;
	public CharField ukupanBrojPolozPred;
	public CharField ukupanBrojSati;

	public UkupniPodaciTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UkupniPodaciTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper with null child, toolkit and connection.
	 */
	public UkupniPodaciTempWrapper(RowWrapperExpandConstraint constraint) {
		this("ukupniPodaciTemp", null, null, null, constraint);
	}
}
