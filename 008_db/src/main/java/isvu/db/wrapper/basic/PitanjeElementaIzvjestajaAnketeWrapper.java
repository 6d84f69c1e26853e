/*
 * Wraps one pitanjeElementaIzvjestajaAnkete row and, subject to the expand constraint, its
 * pitanjeAnketa and strukturaIzvjestajaAnkete parents over the matching
 * fkPitanjeElementaIzvjestajaAnkete keys. The pitanjeAnketa parent is built with the same
 * constraint, so it may go on to build element and tipOdgovorAnketa. The QBE manager, references
 * and default ordering are set only after all parents.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PitanjeElementaIzvjestajaAnketeTable;

import java.sql.Connection;

/**
 * Row wrapper for table pitanjeElementaIzvjestajaAnkete. Its parents pitanjeAnketa and strukturaIzvjestajaAnkete are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PitanjeElementaIzvjestajaAnketeWrapper extends RowWrapper {

	public IntegerField sifStrukturaIzvjestajaAnkete;
	public IntegerField sifPitanje;
	public SmallintField rbrPitanje;
	public CharField crtaIznad;
	public CharField crtaIspod;
	public CharField tekst;

	public PitanjeAnketaWrapper pitanjeAnketa;
	public StrukturaIzvjestajaAnketeWrapper strukturaIzvjestajaAnkete;

	public PitanjeElementaIzvjestajaAnketeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PitanjeElementaIzvjestajaAnketeTable());

		// If this check fails, pitanjeAnketa stays null, and the element and tipOdgovorAnketa
		// wrappers beneath it are never created.
		if (continueExpand("pitanjeAnketa", constraint)) {
			pitanjeAnketa = new PitanjeAnketaWrapper("pitanjeAnketa", this, toolkit, connection, constraint);
			addParentWrapper(pitanjeAnketa, "fkPitanjeElementaIzvjestajaAnketePitanjeAnketa");
		}
		if (continueExpand("strukturaIzvjestajaAnkete", constraint)) {
			strukturaIzvjestajaAnkete = new StrukturaIzvjestajaAnketeWrapper("strukturaIzvjestajaAnkete", this, toolkit, connection, constraint);
			addParentWrapper(strukturaIzvjestajaAnkete, "fkPitanjeElementaIzvjestajaAnketeStrukturaIzvjestajaAnkete");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named pitanjeElementaIzvjestajaAnkete with null child, toolkit
	 * and connection, passing the given constraint on.
	 */
	public PitanjeElementaIzvjestajaAnketeWrapper(RowWrapperExpandConstraint constraint) {
		this("pitanjeElementaIzvjestajaAnkete", null, null, null, constraint);
	}

	public PitanjeElementaIzvjestajaAnketeWrapper() {
		this("pitanjeElementaIzvjestajaAnkete", null, null, null, null);
	}
}
