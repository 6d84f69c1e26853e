/*
 * Wraps a dozvolaVUZaRestInfSustavFunkcija row (sifFunkcijaUISVU, sifRIS, sifVU, sifVlasnikRIS)
 * and can link it to two parents: a CPFunkcijaUISVUWrapper and a
 * DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper. Each parent is built with this wrapper as its
 * child and is registered under its own foreign key name. The parents are created before the QBE
 * manager, so they are already in place when it is built.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.DozvolaVUZaRestInfSustavFunkcijaTable;
import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table dozvolaVUZaRestInfSustavFunkcija. Its parents cpFunkcijaUISVU
 * (instance CPFunkcijaUISVU) and dozvolaVUZaRestInfSustavFunkcijaGlava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DozvolaVUZaRestInfSustavFunkcijaWrapper extends RowWrapper {

	public SmallintField sifFunkcijaUISVU;
	public IntegerField sifRIS;
	public IntegerField sifVU;
	public IntegerField sifVlasnikRIS;

	public CPFunkcijaUISVUWrapper cpFunkcijaUISVU;
	public DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper dozvolaVUZaRestInfSustavFunkcijaGlava;

	public DozvolaVUZaRestInfSustavFunkcijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvolaVUZaRestInfSustavFunkcijaTable());

		// Both the key and the wrapper name here are "CPFunkcijaUISVU" with a capital C, while
		// CPOsobaUstFunkcijaTrazenaWrapper uses "cpFunkcijaUISVU", so a constraint must spell this
		// key as written here.
		if (continueExpand("CPFunkcijaUISVU", constraint)) {
			cpFunkcijaUISVU = new CPFunkcijaUISVUWrapper("CPFunkcijaUISVU", this, toolkit, connection, constraint);
			addParentWrapper(cpFunkcijaUISVU, "fkDozvolaVUZaRestInfSustavFunkcijaCPFunkcijaUISVU");
		}
		// The Glava parent receives the constraint but adds no parents of its own, so expansion
		// along this branch ends one level above this row.
		if (continueExpand("dozvolaVUZaRestInfSustavFunkcijaGlava", constraint)) {
			dozvolaVUZaRestInfSustavFunkcijaGlava = new DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper("dozvolaVUZaRestInfSustavFunkcijaGlava", this, toolkit, connection, constraint);
			addParentWrapper(dozvolaVUZaRestInfSustavFunkcijaGlava, "fkDozvolaVUZaRestInfSustavFunkcijaDozvolaVUZaRestInfSustavFunkcijaGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvolaVUZaRestInfSustavFunkcijaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form; child, toolkit and connection stay null.
		this("dozvolaVUZaRestInfSustavFunkcija", null, null, null, constraint);
	}
}
