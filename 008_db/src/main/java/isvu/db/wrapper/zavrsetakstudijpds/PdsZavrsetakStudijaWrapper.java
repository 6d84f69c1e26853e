/*
 * Wraps a row of pdsZavrsetakStudija and is the largest wrapper here, with seven optional parents,
 * each guarded by its own continueExpand check. Every parent is built with this wrapper as child
 * and with the same toolkit, connection and constraint, then registered under a foreign-key name.
 * The constraint alone therefore decides how far the graph grows. Only after all checks run are
 * the QBEManager, references and default ordering installed.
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

import isvu.db.table.zavrsetakstudijpds.PdsZavrsetakStudijaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudStudijVUPDSWrapper;
import isvu.db.wrapper.basic.StudStudijVUUpGodZadnjiWrapper;
import isvu.db.wrapper.basic.StudStudijVUZavrsetakStudijWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table pdsZavrsetakStudija. Its parents studStudijVUPDS, studStudijVUUpGodZadnji,
 * vrPdsZavrsetakStudij, vrPdsZavrsniRad, studStudijVUZavrsetakStudij, pdsTema and orgJed are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PdsZavrsetakStudijaWrapper extends RowWrapper {

	public IntegerField sifVrPdsZavrsetakStudija;
	public IntegerField sifVrPdsZavrsniRad;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public IntegerField sifOrgJedPromocije;
	public SmallintField sifPDSTema;
	public DateField datumPredajeNaOcjenu;
	public DateField datumPromocije;
	public CharField nazivTeme;
	public CharField opisMjestoPromocije;
	public IntegerField sifStudStudijVUZavrsetakStudij;
	public CharField oznJezikRad;

	public StudStudijVUPDSWrapper studStudijVUPDS;
	public StudStudijVUUpGodZadnjiWrapper studStudijVUUpGodZadnji;
	public VrPdsZavrsetakStudijWrapper vrPdsZavrsetakStudij;
	public VrPdsZavrsniRadWrapper vrPdsZavrsniRad;
	public StudStudijVUZavrsetakStudijWrapper studStudijVUZavrsetakStudij;
	public PdsTemaWrapper pdsTema;
	public OrgJedWrapper orgJed;

	public PdsZavrsetakStudijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PdsZavrsetakStudijaTable());

		// Checks run in a fixed order: studStudijVUPDS, studStudijVUUpGodZadnji,
		// vrPdsZavrsetakStudij, vrPdsZavrsniRad, studStudijVUZavrsetakStudij, pdsTema, orgJed.
		// Parents are registered in that same order.
		if (continueExpand("studStudijVUPDS", constraint)) {
			studStudijVUPDS = new StudStudijVUPDSWrapper("studStudijVUPDS", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUPDS, "fkPdsZavrsetakStudijaStudStudijVUPDS");
		}
		if (continueExpand("studStudijVUUpGodZadnji", constraint)) {
			studStudijVUUpGodZadnji = new StudStudijVUUpGodZadnjiWrapper("studStudijVUUpGodZadnji", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUUpGodZadnji, "fkPdsZavrsetakStudijaStudStudijVUUpGodZadnji");
		}
		// Example: a constraint admitting only vrPdsZavrsetakStudij and vrPdsZavrsniRad registers
		// just these two and leaves the other five parent fields null.
		if (continueExpand("vrPdsZavrsetakStudij", constraint)) {
			vrPdsZavrsetakStudij = new VrPdsZavrsetakStudijWrapper("vrPdsZavrsetakStudij", this, toolkit, connection, constraint);
			addParentWrapper(vrPdsZavrsetakStudij, "fkPdsZavrsetakStudijaVrPdsZavrsetakStudij");
		}
		if (continueExpand("vrPdsZavrsniRad", constraint)) {
			vrPdsZavrsniRad = new VrPdsZavrsniRadWrapper("vrPdsZavrsniRad", this, toolkit, connection, constraint);
			addParentWrapper(vrPdsZavrsniRad, "fkPdsZavrsetakStudijaVrPdsZavrsniRad");
		}
		if (continueExpand("studStudijVUZavrsetakStudij", constraint)) {
			studStudijVUZavrsetakStudij = new StudStudijVUZavrsetakStudijWrapper("studStudijVUZavrsetakStudij", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUZavrsetakStudij, "fkPdsZavrsetakStudijaStudStudijVUZavrsetakStudij");
		}
		// pdsTema here is a full PdsTemaWrapper, so it may go on to build its own studStudijVUPDS
		// parent. That parent is a separate instance from this wrapper's studStudijVUPDS field.
		if (continueExpand("pdsTema", constraint)) {
			pdsTema = new PdsTemaWrapper("pdsTema", this, toolkit, connection, constraint);
			addParentWrapper(pdsTema, "fkPdsZavrsetakStudijaPdsTema");
		}
		// This is the last check; after it, every parent field is either set or left null.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPdsZavrsetakStudijaOrgJed");
		}

		// The QBEManager is created with this wrapper only after every parent decision is final.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper named pdsZavrsetakStudija with no child, toolkit or connection; this class has
	 * no no-argument form.
	 */
	public PdsZavrsetakStudijaWrapper(RowWrapperExpandConstraint constraint) {
		this("pdsZavrsetakStudija", null, null, null, constraint);
	}
}
