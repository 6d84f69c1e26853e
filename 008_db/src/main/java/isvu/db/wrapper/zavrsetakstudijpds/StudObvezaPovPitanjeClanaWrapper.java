/*
 * Wraps a row of studObvezaPovPitanjeClana with one optional parent, the studObvezaPovOcjena it
 * belongs to. That parent is built with this wrapper as child and with the shared toolkit,
 * connection and constraint. It can therefore expand further to studObvezaPov, the person and
 * ocjena.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.zavrsetakstudijpds.StudObvezaPovPitanjeClanaTable;

import java.sql.Connection;

/**
 * Row wrapper for table studObvezaPovPitanjeClana. Its parents studObvezaPovOcjena are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StudObvezaPovPitanjeClanaWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField oznOsoba;
	public CharField paralelniStudij;
	public IntegerField rbrPitanje;
	public IntegerField sifKategorijaObveze;
	public IntegerField sifVU;
	public DateField datumObveze;
	public CharField napomenaPitanje;
	public CharField tekstPitanje;

	public StudObvezaPovOcjenaWrapper studObvezaPovOcjena;

	public StudObvezaPovPitanjeClanaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudObvezaPovPitanjeClanaTable());

		// Example: a constraint admitting studObvezaPovOcjena and ocjena yields this wrapper, its
		// StudObvezaPovOcjenaWrapper parent and an OcjenaWrapper above that, while the other
		// parent fields stay null.
		if (continueExpand("studObvezaPovOcjena", constraint)) {
			studObvezaPovOcjena = new StudObvezaPovOcjenaWrapper("studObvezaPovOcjena", this, toolkit, connection, constraint);
			addParentWrapper(studObvezaPovOcjena, "fkStudObvezaPovPitanjeClanaStudObvezaPovOcjena");
		}

		// Set after the parent is attached, so the QBEManager covers it.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructor: no child, toolkit or connection.
	 */
	public StudObvezaPovPitanjeClanaWrapper(RowWrapperExpandConstraint constraint) {
		this("studObvezaPovPitanjeClana", null, null, null, constraint);
	}
}
