/*
 * Maps one row of elementPitanje. It has the same element columns as ElementAGPWrapper plus answer
 * settings: type, required flag, position, order, allowed count and visibility. Its only parent is
 * tipOdgovorAnketa, linked through fkElementPitanjeTipOdgovorAnketa when the constraint allows.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.ElementPitanjeTable;
import isvu.db.wrapper.basic.TipOdgovorAnketaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table elementPitanje. Its parents tipOdgovorAnketa are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ElementPitanjeWrapper extends RowWrapper {

	public IntegerField sifElement;
	public SmallintField tipElement;
	public LongvarcharField nazElement;
	public LongvarcharField opisElementPrije;
	public LongvarcharField opisElementPoslije;
	public LongvarcharField komentarElement;
	public SmallintField sifObjektProcjena;
	public IntegerField sifOrgJed;
	public IntegerField sifNadElement;
	public SmallintField rbrElement;
	public CharField prefiks;
	/**
	 * Answer settings, absent from ElementAGPWrapper, which otherwise shares the columns above.
	 */
	public SmallintField sifTipOdgovor;
	public CharField odgovorObavezan;
	public SmallintField pozicijaOdgovor;
	public SmallintField poredakOdgovor;
	public SmallintField pozicijaTekstOdgovor;
	public SmallintField dozvBrOdgovor;
	public CharField vidljivo;

	/**
	 * Null when the constraint stops expansion at tipOdgovorAnketa.
	 */
	public TipOdgovorAnketaWrapper tipOdgovorAnketa;

	public ElementPitanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ElementPitanjeTable());

		if (continueExpand("tipOdgovorAnketa", constraint)) {
			tipOdgovorAnketa = new TipOdgovorAnketaWrapper("tipOdgovorAnketa", this, toolkit, connection, constraint);
			addParentWrapper(tipOdgovorAnketa, "fkElementPitanjeTipOdgovorAnketa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named elementPitanje, with no child, toolkit or connection.
	 */
	public ElementPitanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("elementPitanje", null, null, null, constraint);
	}
}
