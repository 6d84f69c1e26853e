/*
 * Wraps rows of praviloIzlazRokVrstaRok and, as the constraint allows, builds praviloIzlazRok and
 * vrstaRok as parents, both sharing this wrapper's toolkit, connection and constraint. The name,
 * toolkit, connection, child and table come first, then the parents in that order, and last the
 * QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PraviloIzlazRokVrstaRokTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloIzlazRokVrstaRok. Its parents praviloIzlazRok and vrstaRok are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PraviloIzlazRokVrstaRokWrapper extends RowWrapper {

	public CharField oznVrstaRok;
	public IntegerField sifPraviloIzlazRok;

	public PraviloIzlazRokWrapper praviloIzlazRok;
	public VrstaRokWrapper vrstaRok;

	public PraviloIzlazRokVrstaRokWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloIzlazRokVrstaRokTable());

		// PraviloIzlazRokWrapper may build orgJed in turn under the same constraint, so the
		// constraint reaches two levels down this branch.
		if (continueExpand("praviloIzlazRok", constraint)) {
			praviloIzlazRok = new PraviloIzlazRokWrapper("praviloIzlazRok", this, toolkit, connection, constraint);
			addParentWrapper(praviloIzlazRok, "fkPraviloIzlazRokVrstaRokPraviloIzlazRok");
		}
		if (continueExpand("vrstaRok", constraint)) {
			vrstaRok = new VrstaRokWrapper("vrstaRok", this, toolkit, connection, constraint);
			addParentWrapper(vrstaRok, "fkPraviloIzlazRokVrstaRokVrstaRok");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor. There is no no-argument form, so callers pass a
	 * constraint, which may be null.
	 */
	public PraviloIzlazRokVrstaRokWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloIzlazRokVrstaRok", null, null, null, constraint);
	}
}
