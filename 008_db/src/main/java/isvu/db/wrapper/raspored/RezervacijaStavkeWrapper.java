/*
 * Maps rows of the rezervacijaStavke table, which declares an IntegerField sifRezervacija, a
 * DateField datumRezervacija and the small integers rbrTjedan and rbrDan. Each row can optionally
 * be linked to its rezervacijaGlava parent. The constructor binds toolkit, connection, child
 * wrapper and table, expands that single parent, and then sets up query-by-example, references and
 * default order.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.raspored.RezervacijaStavkeTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaStavke.
 */
public class RezervacijaStavkeWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public DateField datumRezervacija;
	public SmallintField rbrTjedan;
	public SmallintField rbrDan;

	public RezervacijaGlavaWrapper rezervacijaGlava;

	public RezervacijaStavkeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaStavkeTable());

		if (continueExpand("rezervacijaGlava", constraint)) {
			// Expanding this parent builds a full RezervacijaGlavaWrapper, which in turn may
			// expand dvorana, orgJed, vOsobaUstPub, pred and vrRezervacija under the same
			// constraint. One constraint therefore controls both levels, and rezervacijaGlava
			// stays null if refused.
			rezervacijaGlava = new RezervacijaGlavaWrapper("rezervacijaGlava", this, toolkit, connection, constraint);
			addParentWrapper(rezervacijaGlava, "fkRezervacijaStavkeRezervacijaGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaStavkeWrapper(String name) {
		this(name, null, null, null, null);
	}

	public RezervacijaStavkeWrapper(RowWrapperExpandConstraint constraint) {
		this("rezervacijaStavke", null, null, null, constraint);
	}

	public RezervacijaStavkeWrapper() {
		this("rezervacijaStavke", null, null, null, null);
	}

	public RezervacijaStavkeWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("rezervacijaStavke", null, toolkit, connection, null);
	}
}
