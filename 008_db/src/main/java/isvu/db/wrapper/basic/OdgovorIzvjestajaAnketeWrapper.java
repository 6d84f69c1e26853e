/*
 * Wraps rows of table odgovorIzvjestajaAnkete and, when the constraint allows, attaches one parent
 * wrapper, odgovorPitanjeAnketa, through a single foreign key. The parent gets this wrapper as its
 * child plus the same toolkit, connection and constraint, so any expansion beyond it follows the
 * same constraint. Query-by-example, references and default ordering are set up after the parent
 * is settled.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OdgovorIzvjestajaAnketeTable;

import java.sql.Connection;

/**
 * Row wrapper for table odgovorIzvjestajaAnkete, joined to the offered answer it reports (odgovorPitanjeAnketa).
 */
public class OdgovorIzvjestajaAnketeWrapper extends RowWrapper {

	public IntegerField sifPitanje;
	public SmallintField rbrOdgovor;
	public SmallintField rbr;
	public CharField vrijednostOdgovora;
	public CharField tekstVrijednost;
	public CharField ignoriraj;

	public OdgovorPitanjeAnketaWrapper odgovorPitanjeAnketa;

	public OdgovorIzvjestajaAnketeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OdgovorIzvjestajaAnketeTable());

		// When continueExpand refuses, the field stays null and no foreign key is registered, so
		// callers must check for null before going through odgovorPitanjeAnketa.
		if (continueExpand("odgovorPitanjeAnketa", constraint)) {
			odgovorPitanjeAnketa = new OdgovorPitanjeAnketaWrapper("odgovorPitanjeAnketa", this, toolkit, connection, constraint);
			addParentWrapper(odgovorPitanjeAnketa, "fkOdgovorIzvjestajaAnketeOdgovorPitanjeAnketa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OdgovorIzvjestajaAnketeWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named odgovorIzvjestajaAnkete with no child, toolkit or connection.
		this("odgovorIzvjestajaAnkete", null, null, null, constraint);
	}

	public OdgovorIzvjestajaAnketeWrapper() {
		this("odgovorIzvjestajaAnkete", null, null, null, null);
	}
}
