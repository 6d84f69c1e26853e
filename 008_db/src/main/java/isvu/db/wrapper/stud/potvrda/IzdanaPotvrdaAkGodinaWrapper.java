/*
 * Wraps one row of izdanaPotvrdaAkGodina and can reach its izdanaPotvrda parent through the key
 * fkIzdanaPotvrdaAkGodinaIzdanaPotvrda. Construction runs in a fixed order: bind toolkit and
 * connection, record the child, set the table and expand the parent. Query-by-example, references
 * and default ordering are set up last.
 */
package isvu.db.wrapper.stud.potvrda;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.potvrda.IzdanaPotvrdaAkGodinaTable;
import isvu.db.wrapper.basic.IzdanaPotvrdaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izdanaPotvrdaAkGodina. Its parents izdanaPotvrda are built only where the
 * expand constraint allows, so each may stay null.
 */
public class IzdanaPotvrdaAkGodinaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField rbrPotvrda;
	public SmallintField akGodina;
	public IntegerField sifPotvrda;
	public IntegerField sifSvrhaPotvrde;
	public CharField oznJezik;
	public CharField paralelniStudij;

	public IzdanaPotvrdaWrapper izdanaPotvrda;

	public IzdanaPotvrdaAkGodinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaPotvrdaAkGodinaTable());

		if (continueExpand("izdanaPotvrda", constraint)) {
			// Built with this wrapper as its child and the same constraint, so the parent's own
			// parents are tested against that constraint too.
			izdanaPotvrda = new IzdanaPotvrdaWrapper("izdanaPotvrda", this, toolkit, connection, constraint);
			addParentWrapper(izdanaPotvrda, "fkIzdanaPotvrdaAkGodinaIzdanaPotvrda");
		}

		// Created only after the table and the optional parent are in place, so it is built with
		// the finished shape of the wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzdanaPotvrdaAkGodinaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form with only a constraint; toolkit, connection and child are all null at
		// construction.
		this("izdanaPotvrdaAkGodina", null, null, null, constraint);
	}
}
