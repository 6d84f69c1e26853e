/*
 * Maps rezervacijaNastTjedan onto a RowWrapper with one IntegerField and two SmallintFields and an
 * optional RezervacijaNastWrapper parent under fkRezervacijaNastTjedanRezervacijaNast. Expansion
 * of that parent happens before the QBEManager, references and ordering are set up.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RezervacijaNastTjedanTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaNastTjedan. Its parent rezervacijaNast is built only where the
 * expand constraint allows, so it may stay null.
 */
public class RezervacijaNastTjedanWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public SmallintField rbrTjedan;
	public SmallintField rbrDan;

	public RezervacijaNastWrapper rezervacijaNast;

	public RezervacijaNastTjedanWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaNastTjedanTable());

		if (continueExpand("rezervacijaNast", constraint)) {
			// Hands on this wrapper as the child and the same constraint. RezervacijaNastWrapper's
			// constructor may in turn build grupaZaNastPred and rezervacija parents.
			rezervacijaNast = new RezervacijaNastWrapper("rezervacijaNast", this, toolkit, connection, constraint);
			addParentWrapper(rezervacijaNast, "fkRezervacijaNastTjedanRezervacijaNast");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaNastTjedanWrapper() {
		// Top-level wrapper under its own table name with all other arguments null.
		this("rezervacijaNastTjedan", null, null, null, null);
	}
}
