package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SupplementSmjerVerzijaMLTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table supplementSmjerVerzijaML. Its parents jezik and supplementSmjerVerzija are
 * built only where the expand constraint allows, so each may stay null.
 */
public class SupplementSmjerVerzijaMLWrapper extends RowWrapperML {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField rbrVerzija;
	public CharField oznJezik;
	public CharField izvodiInstNaziv;
	public CharField izvodiInstPravniStatusInst;
	public CharField izdajeInstPravniStatusInst;
	public CharField izdajeInstPravniStatusStud;
	public CharField izdajeInstNaziv;
	public CharField izvodiInstPravniStatusStud;
	public CharField nacinIzvodjenjaStudija;
	public CharField ostaliIzvori;
	public CharField potrebnaObrazovnaRazina;
	public CharField predvidjenoTrajanjeStudija;
	public CharField razinaKvalifikacije;
	public CharField sustavOcjenjivanja;
	public CharField jeziciStudija;
	public CharField pristupDaljnjemStudiju;
	public CharField profesionalniStatus;
	public CharField zahtjeviStudija;
	public CharField ostaleInfo;
	public CharField pristupReguliranojProfesiji;

	public JezikWrapper jezik;
	public SupplementSmjerVerzijaWrapper supplementSmjerVerzija;

	public SupplementSmjerVerzijaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SupplementSmjerVerzijaMLTable());

		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkSupplementSmjerVerzijaMLJezik");
		}
		if (continueExpand("supplementSmjerVerzija", constraint)) {
			supplementSmjerVerzija = new SupplementSmjerVerzijaWrapper("supplementSmjerVerzija", this, toolkit, connection, constraint);
			addParentWrapper(supplementSmjerVerzija, "fkSupplementSmjerVerzijaMLSupplementSmjerVerzija");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SupplementSmjerVerzijaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("supplementSmjerVerzijaML", null, null, null, constraint);
	}
}
