/*
 * Maps one otkljucRok row onto typed fields and, where the expand constraint allows, links it to a
 * rok wrapper and a restInfSustav wrapper by their named foreign keys. The full constructor sets
 * toolkit, connection, child and table first. It then attaches each permitted parent, and only
 * after that creates the QBE manager, references and default order, so those steps run over the
 * final set of parents.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.OtkljucRokTable;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table otkljucRok. Its parents rok and restInfSustav are built only where the
 * expand constraint allows, so each may stay null.
 */
public class OtkljucRokWrapper extends RowWrapper {

	public SmallintField rbrOtkljucRok;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznVrstaRok;
	public DateField datumZakljuc;
	public CharField razlogOtkljuc;
	public DateField datumOtkljuc;
	public CharField imeOsobaOtkljuc;
	public CharField loginOtkljuc;
	public CharField prezOsobaOtkljuc;
	public IntegerField sifRIS;

	public RokWrapper rok;
	public RestInfSustavWrapper restInfSustav;

	/**
	 * Each parent receives this wrapper as its child and the same constraint, so expansion
	 * recurses upward and the constraint alone limits how deep the tree grows.
	 */
	public OtkljucRokWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OtkljucRokTable());

		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkOtkljucRokRok");
		}
		if (continueExpand("restInfSustav", constraint)) {
			restInfSustav = new RestInfSustavWrapper("restInfSustav", this, toolkit, connection, constraint);
			addParentWrapper(restInfSustav, "fkOtkljucRokRestInfSustav");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds the root of a tree under the default name otkljucRok, with no child, toolkit or
	 * connection.
	 */
	public OtkljucRokWrapper(RowWrapperExpandConstraint constraint) {
		this("otkljucRok", null, null, null, constraint);
	}
}
