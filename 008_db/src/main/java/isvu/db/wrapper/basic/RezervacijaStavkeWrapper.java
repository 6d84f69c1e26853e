/*
 * Maps rezervacijaStavke onto a RowWrapper with two SmallintFields, an IntegerField and a
 * DateField and an optional RezervacijaGlavaWrapper parent under
 * fkRezervacijaStavkeRezervacijaGlava. The parent is built before the QBEManager, references and
 * ordering are set up.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RezervacijaStavkeTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaStavke. Its parent rezervacijaGlava is built only where the expand
 * constraint allows, so it may stay null.
 */
public class RezervacijaStavkeWrapper extends RowWrapper {

	public SmallintField rbrDan;
	public SmallintField rbrTjedan;
	public IntegerField sifRezervacija;
	public DateField datumRezervacija;

	public RezervacijaGlavaWrapper rezervacijaGlava;

	public RezervacijaStavkeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaStavkeTable());

		if (continueExpand("rezervacijaGlava", constraint)) {
			// The same constraint reaches RezervacijaGlavaWrapper, which may build up to five more
			// parents of its own. A single permissive constraint can therefore produce a tree with
			// up to six parent wrappers above this one.
			rezervacijaGlava = new RezervacijaGlavaWrapper("rezervacijaGlava", this, toolkit, connection, constraint);
			addParentWrapper(rezervacijaGlava, "fkRezervacijaStavkeRezervacijaGlava");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaStavkeWrapper() {
		// Top-level form under the wrapper's own table name with no child, toolkit, connection or
		// constraint.
		this("rezervacijaStavke", null, null, null, null);
	}
}
