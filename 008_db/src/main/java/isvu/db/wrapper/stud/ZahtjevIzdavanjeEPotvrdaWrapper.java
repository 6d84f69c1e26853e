/*
 * Binds zahtjevIzdavanjeEPotvrda rows to typed field objects and attaches up to four parent
 * wrappers, drawn from the stud, basic and koordinator packages, as the expand constraint allows.
 * The constructor fixes the order: toolkit, connection, child and table, then studStudijVU,
 * potvrdaJezik, predlozakEPoruka and statusZahtjevEPotvrda, then the query-by-example manager,
 * references and default order. Besides the full constructor, only a constraint-taking root
 * constructor is offered.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.stud.ZahtjevIzdavanjeEPotvrdaTable;
import isvu.db.wrapper.basic.PotvrdaJezikWrapper;
import isvu.db.wrapper.basic.StatusZahtjevEPotvrdaWrapper;
import isvu.db.wrapper.koordinator.PredlozakEPorukaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zahtjevIzdavanjeEPotvrda. Its parents studStudijVU, potvrdaJezik,
 * predlozakEPoruka and statusZahtjevEPotvrda are built only where the expand constraint allows, so
 * each may stay null.
 */
public class ZahtjevIzdavanjeEPotvrdaWrapper extends RowWrapper {

	public IntegerField idZahtjev;
	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField oznJezik;
	public CharField oznJezikPoruka;
	public CharField paralelniStudij;
	public IntegerField sifPotvrda;
	public IntegerField sifStatusZahtjevEPotvrda;
	public IntegerField sifVU;
	public CharField brojDokumenta;
	public CharField emailPrimatelj;
	public CharField ispisNepolozPredmeta;
	public CharField ispisPotvrdaBezPristojbe;
	public CharField izvorZahtjev;
	public CharField kontrolniBroj;
	public CharField probnaPotvrda;
	public TimestampField vrijemeObradaZahtjev;
	public TimestampField vrijemePostavljanjeZahtjev;
	public CharField dopunskiTekst;
	public CharField errorTekst;

	/**
	 * Each parent is null unless continueExpand allowed it; StudStudijVUWrapper comes from this
	 * same package.
	 */
	public StudStudijVUWrapper studStudijVU;
	public PotvrdaJezikWrapper potvrdaJezik;
	public PredlozakEPorukaWrapper predlozakEPoruka;
	public StatusZahtjevEPotvrdaWrapper statusZahtjevEPotvrda;

	public ZahtjevIzdavanjeEPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZahtjevIzdavanjeEPotvrdaTable());

		// Every parent receives this wrapper as its child and the same constraint, so one
		// constraint object bounds the whole tree below.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkZahtjevIzdavanjeEPotvrdaStudStudijVU");
		}
		if (continueExpand("potvrdaJezik", constraint)) {
			potvrdaJezik = new PotvrdaJezikWrapper("potvrdaJezik", this, toolkit, connection, constraint);
			addParentWrapper(potvrdaJezik, "fkZahtjevIzdavanjeEPotvrdaPotvrdaJezik");
		}
		// The foreign key names all follow one pattern, fk plus this table plus the parent, for
		// example fkZahtjevIzdavanjeEPotvrdaPredlozakEPoruka.
		if (continueExpand("predlozakEPoruka", constraint)) {
			predlozakEPoruka = new PredlozakEPorukaWrapper("predlozakEPoruka", this, toolkit, connection, constraint);
			addParentWrapper(predlozakEPoruka, "fkZahtjevIzdavanjeEPotvrdaPredlozakEPoruka");
		}
		if (continueExpand("statusZahtjevEPotvrda", constraint)) {
			statusZahtjevEPotvrda = new StatusZahtjevEPotvrdaWrapper("statusZahtjevEPotvrda", this, toolkit, connection, constraint);
			addParentWrapper(statusZahtjevEPotvrda, "fkZahtjevIzdavanjeEPotvrdaStatusZahtjevEPotvrda");
		}

		// Placed after all parent blocks, so these steps run with every permitted parent
		// registered.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null toolkit, connection and child, making this the root.
	 */
	public ZahtjevIzdavanjeEPotvrdaWrapper(RowWrapperExpandConstraint constraint) {
		this("zahtjevIzdavanjeEPotvrda", null, null, null, constraint);
	}
}
