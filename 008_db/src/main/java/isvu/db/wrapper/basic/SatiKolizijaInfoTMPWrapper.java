/*
 * Wraps a row of satiKolizijaInfoTMP, a flat table with no parent wrappers. Its constructor only
 * binds the toolkit, connection, child link and table, then sets up the QBE manager, references
 * and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SatiKolizijaInfoTMPTable;

import java.sql.Connection;

/**
 * Row wrapper for table satiKolizijaInfoTMP.
 */
public class SatiKolizijaInfoTMPWrapper extends RowWrapper {

	public IntegerField pkey;
	public CharField izvodjac;
	public CharField nazPred;
	public CharField oznDvorana;
	public CharField oznGrupa;
	public CharField oznVrNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public CharField termin;
	public CharField tjedni;

	public SatiKolizijaInfoTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SatiKolizijaInfoTMPTable());

		// No continueExpand call is made, so the constraint argument does not affect what this
		// constructor builds.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with the name satiKolizijaInfoTMP and no toolkit, connection, child or
	 * constraint.
	 */
	public SatiKolizijaInfoTMPWrapper() {
		this("satiKolizijaInfoTMP", null, null, null, null);
	}
}
