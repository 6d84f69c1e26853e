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
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.VOsobaPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table clanRadnoTijelo. Its parents osoba and vOsobaPub are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ClanRadnoTijeloWrapper extends RowWrapper {

	public SmallintField rbrClanRadnoTijelo;
	public CharField uloga;
	public DateField datumDo;
	public DateField datumOd;
	public CharField napomena;
	public CharField oznOsoba;
	public CharField radnoTijelo;
	public IntegerField sifRadnoTijelo;

	public OsobaWrapper osoba;
	public VOsobaPubWrapper vOsobaPub;

	public ClanRadnoTijeloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ClanRadnoTijeloTable());

		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkClanRadnoTijeloOsoba");
		}
		if (continueExpand("vOsobaPub", constraint)) {
			vOsobaPub = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaPub, "fkClanRadnoTijeloVOsobaPub");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ClanRadnoTijeloWrapper(RowWrapperExpandConstraint constraint) {
		this("clanRadnoTijelo", null, null, null, constraint);
	}
}
