/*
 * Wraps a row of clanRadnoTijelo and, depending on the expand constraint, links it to wrappers for
 * the person and the radnoTijelo it refers to. Each parent wrapper is built with this wrapper as
 * its child and with the same toolkit, connection and constraint. Expansion therefore continues
 * recursively into RadnoTijeloWrapper and its own parents.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.ClanRadnoTijeloTable;
import isvu.db.wrapper.basic.VOsobaPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table clanRadnoTijelo. Its parents osoba (instance vOsobaPub) and radnoTijelo are built
 * only where the expand constraint allows, so each may stay null.
 */
public class ClanRadnoTijeloWrapper extends RowWrapper {

	public SmallintField rbrClanRadnoTijelo;
	public CharField uloga;
	public DateField datumDo;
	public DateField datumOd;
	public CharField napomena;
	public CharField oznOsoba;
	public IntegerField sifRadnoTijelo;

	/**
	 * The field is named osoba, but its expansion key and instance name are vOsobaPub, so a
	 * constraint must name vOsobaPub to fill it.
	 */
	public VOsobaPubWrapper osoba;
	public RadnoTijeloWrapper radnoTijelo;

	public ClanRadnoTijeloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ClanRadnoTijeloTable());

		if (continueExpand("vOsobaPub", constraint)) {
			osoba = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkClanRadnoTijeloVOsobaPub");
		}
		if (continueExpand("radnoTijelo", constraint)) {
			radnoTijelo = new RadnoTijeloWrapper("radnoTijelo", this, toolkit, connection, constraint);
			addParentWrapper(radnoTijelo, "fkClanRadnoTijeloRadnoTijelo");
		}

		// Runs only after both optional parents are attached, so the QBEManager is created over
		// the wrapper with its final set of parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper: no child, toolkit or connection.
	 */
	public ClanRadnoTijeloWrapper(RowWrapperExpandConstraint constraint) {
		this("clanRadnoTijelo", null, null, null, constraint);
	}
}
