/*
 * Maps one strukturaIzvjestajaAnkete row, one element of a survey report layout with margin, flag,
 * order and text columns. It may link parents anketa, element and tipElementIzvjestajaAnkete; the
 * element wrapper comes from the anketa package and the other two from this one. Each parent
 * shares toolkit, connection and constraint and is attached under its own foreign key before QBE
 * setup.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StrukturaIzvjestajaAnketeTable;
import isvu.db.wrapper.anketa.ElementWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table strukturaIzvjestajaAnkete. Its parents anketa, element and
 * tipElementIzvjestajaAnkete are built only where the expand constraint allows, so each may stay null.
 */
public class StrukturaIzvjestajaAnketeWrapper extends RowWrapper {

	public IntegerField sifStrukturaIzvjestajaAnkete;
	public SmallintField donjaMargina;
	public SmallintField gornjaMargina;
	public CharField novaStranica;
	public SmallintField rbrElement;
	public LongvarcharField sadrzajElementa;
	public IntegerField sifAnketa;
	public IntegerField sifElement;
	public IntegerField sifTipElementIzvjestaja;

	public AnketaWrapper anketa;
	public ElementWrapper element;
	public TipElementIzvjestajaAnketeWrapper tipElementIzvjestajaAnkete;

	public StrukturaIzvjestajaAnketeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StrukturaIzvjestajaAnketeTable());

		// Three independent checks run in a fixed order, so any subset of the parents may be
		// built.
		if (continueExpand("anketa", constraint)) {
			anketa = new AnketaWrapper("anketa", this, toolkit, connection, constraint);
			addParentWrapper(anketa, "fkStrukturaIzvjestajaAnketeAnketa");
		}
		if (continueExpand("element", constraint)) {
			element = new ElementWrapper("element", this, toolkit, connection, constraint);
			addParentWrapper(element, "fkStrukturaIzvjestajaAnketeElement");
		}
		// The foreign key name follows the pattern fk, then this table, then the parent, as for
		// every other parent here.
		if (continueExpand("tipElementIzvjestajaAnkete", constraint)) {
			tipElementIzvjestajaAnkete = new TipElementIzvjestajaAnketeWrapper("tipElementIzvjestajaAnkete", this, toolkit, connection, constraint);
			addParentWrapper(tipElementIzvjestajaAnkete, "fkStrukturaIzvjestajaAnketeTipElementIzvjestajaAnkete");
		}
		// Created only after all three checks, so it receives the wrapper with its final set of
		// parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StrukturaIzvjestajaAnketeWrapper() {
		this("strukturaIzvjestajaAnkete", null, null, null, null);
	}

	/**
	 * Root instance with a chosen constraint; the no-argument form above passes null.
	 */
	public StrukturaIzvjestajaAnketeWrapper(RowWrapperExpandConstraint constraint) {
		this("strukturaIzvjestajaAnkete", null, null, null, constraint);
	}
}
