package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.RezervacijaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaGlava.
 */
public class RezervacijaGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifDvorana;
	public IntegerField sifRezervacija;
	public CharField napomena;
	public CharField oznGrupa;
	public CharField oznVlasnik;
	public CharField oznVrNast;
	public CharField oznVrRezervacija;
	public CharField samoZaVlasnika;
	public SmallintField trajanje;
	public TimestampField vrijemeOd;

	public RezervacijaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaGlavaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaGlavaWrapper() {
		this("rezervacijaGlava", null, null, null, null);
	}
}
