/*
 * Wraps one pitanjeAnketa row of integer, smallint and char fields. Where the expand constraint
 * allows, it also wraps its element parent over fkPitanjeAnketaElement and its tipOdgovorAnketa
 * parent over fkPitanjeAnketaTipOdgovorAnketa. Both parents are attached before the QBE manager,
 * references and default ordering are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PitanjeAnketaTable;

import java.sql.Connection;

/**
 * Row wrapper for table pitanjeAnketa. Its parents element and tipOdgovorAnketa are built only
 * where the expand constraint allows, so each may stay null.
 */
public class PitanjeAnketaWrapper extends RowWrapper {

	public IntegerField sifPitanje;
	public SmallintField dozvBrOdgovor;
	public CharField odgovorObavezan;
	public SmallintField poredakOdgovor;
	public SmallintField pozicijaOdgovor;
	public SmallintField pozicijaTekstOdgovor;
	public SmallintField sifTipOdgovor;
	public CharField vidljivo;
	public IntegerField sifElement;

	public ElementWrapper element;
	public TipOdgovorAnketaWrapper tipOdgovorAnketa;

	public PitanjeAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PitanjeAnketaTable());

		// The two parents are decided independently, so either may be null after construction.
		if (continueExpand("element", constraint)) {
			element = new ElementWrapper("element", this, toolkit, connection, constraint);
			addParentWrapper(element, "fkPitanjeAnketaElement");
		}
		if (continueExpand("tipOdgovorAnketa", constraint)) {
			tipOdgovorAnketa = new TipOdgovorAnketaWrapper("tipOdgovorAnketa", this, toolkit, connection, constraint);
			addParentWrapper(tipOdgovorAnketa, "fkPitanjeAnketaTipOdgovorAnketa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short constructor here. It builds a standalone wrapper named pitanjeAnketa with a
	 * null constraint; there is no constructor taking just a constraint.
	 */
	public PitanjeAnketaWrapper() {
		this("pitanjeAnketa", null, null, null, null);
	}
}
