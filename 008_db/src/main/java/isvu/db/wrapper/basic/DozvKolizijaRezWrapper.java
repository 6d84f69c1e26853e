/*
 * Maps a dozvKolizijaRez row, two integer keys, to typed fields and optionally to the dozvKolizija
 * and rezervacijaNast wrappers they point at. Parents are built depth first: dozvKolizija is
 * constructed, with its own parents, before rezervacijaNast is even checked.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DozvKolizijaRezTable;

import java.sql.Connection;

/**
 * Row wrapper for table dozvKolizijaRez. Its parents dozvKolizija, rezervacijaNast are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DozvKolizijaRezWrapper extends RowWrapper {

	public IntegerField sifDozvKolizija;
	public IntegerField sifRezervacija;

	public DozvKolizijaWrapper dozvKolizija;
	public RezervacijaNastWrapper rezervacijaNast;

	public DozvKolizijaRezWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvKolizijaRezTable());

		if (continueExpand("dozvKolizija", constraint)) {
			// Example: DozvKolizijaWrapper may in turn build elUstNastVU, whose constructor may
			// build elUstNast. ElUstNastWrapper adds no parents, so that branch stops there.
			dozvKolizija = new DozvKolizijaWrapper("dozvKolizija", this, toolkit, connection, constraint);
			addParentWrapper(dozvKolizija, "fkDozvKolizijaRezDozvKolizija");
		}
		if (continueExpand("rezervacijaNast", constraint)) {
			rezervacijaNast = new RezervacijaNastWrapper("rezervacijaNast", this, toolkit, connection, constraint);
			addParentWrapper(rezervacijaNast, "fkDozvKolizijaRezRezervacijaNast");
		}

		// Comes after both parent checks, so it runs whether zero, one or two parents were
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvKolizijaRezWrapper(RowWrapperExpandConstraint constraint) {
		this("dozvKolizijaRez", null, null, null, constraint);
	}

	public DozvKolizijaRezWrapper() {
		this("dozvKolizijaRez", null, null, null, null);
	}
}
