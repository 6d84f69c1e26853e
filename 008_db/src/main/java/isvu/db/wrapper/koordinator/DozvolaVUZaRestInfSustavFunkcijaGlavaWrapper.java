/*
 * Wraps a dozvolaVUZaRestInfSustavFunkcijaGlava row holding sifOrgJed, sifRIS, sifVlasnikRIS and
 * five text columns for the RIS and org unit. It adds no parents of its own and is itself built as
 * a parent by DozvolaVUZaRestInfSustavFunkcijaWrapper.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table dozvolaVUZaRestInfSustavFunkcijaGlava.
 */
public class DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public IntegerField sifRIS;
	public IntegerField sifVlasnikRIS;
	public CharField kraticaRIS;
	public CharField kratkiOpisRIS;
	public CharField nazOrgJed;
	public CharField nazVlasnikRIS;
	public CharField nazivRIS;
	public CharField tipRIS;

	/**
	 * Takes a constraint for the same signature as the other wrappers, but adds no parents and so
	 * never reads it.
	 */
	public DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvolaVUZaRestInfSustavFunkcijaGlavaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvolaVUZaRestInfSustavFunkcijaGlavaWrapper() {
		// The only short form passes null for the constraint as well as for child, toolkit and
		// connection.
		this("dozvolaVUZaRestInfSustavFunkcijaGlava", null, null, null, null);
	}
}
