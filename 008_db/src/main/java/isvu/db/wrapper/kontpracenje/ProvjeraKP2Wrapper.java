/*
 * Extends the provjeraKP row wrapper with one computed column, brojStud, and reuses all of that
 * wrapper's columns, parents and setup. It does so through the protected constructor that takes a
 * different table object. Every convenience constructor leads into the five-argument one, using
 * the default name provjeraKP2 and null for whatever it omits.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kontpracenje.ProvjeraKP2Table;

import java.sql.Connection;

/**
 * Row wrapper for table provjeraKP as the check screens of the second form read it: a
 * provjeraKP row with the number of students registered for the check.
 */
public class ProvjeraKP2Wrapper extends ProvjeraKPWrapper {

	public IntegerField brojStud;

	public ProvjeraKP2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// By the time this returns, ProvjeraKPWrapper's constructor has already run setQBEManager,
		// setReferences and setDefaultOrderBy, so brojStud is added after that setup.
		super(name, childWrapper, toolkit, connection, constraint, new ProvjeraKP2Table());

		brojStud = new IntegerField(this, "brojStud", "", "", "#####0", 6, false, true);
		// Counts the moguciKandidatProvjeraKP rows that match this row on all seven key columns.
		// For example, three such rows give 3, and no rows give 0, because COUNT(*) never yields
		// NULL.
		brojStud.setSqlExpressionSubquery("(SELECT COUNT(*) FROM moguciKandidatProvjeraKP p WHERE p.sifPred = --table--.sifPred AND p.rbrIzvedba = --table--.rbrIzvedba AND p.rbrElUstNast = --table--.rbrElUstNast AND p.akGodina = --table--.akGodina AND p.sifVrProvjera = --table--.sifVrProvjera AND p.rbrVrProvjera = --table--.rbrVrProvjera AND p.rbrOdrzProvjera = --table--.rbrOdrzProvjera)");
		addWrapperField(brojStud);
	}

	public ProvjeraKP2Wrapper(String name) {
		this(name, null, null, null, null);
	}

	public ProvjeraKP2Wrapper(RowWrapperExpandConstraint constraint) {
		this("provjeraKP2", null, null, null, constraint);
	}

	public ProvjeraKP2Wrapper() {
		this("provjeraKP2", null, null, null, null);
	}

	public ProvjeraKP2Wrapper(DatabaseToolkit toolkit, Connection connection) {
		this("provjeraKP2", null, toolkit, connection, null);
	}
}
