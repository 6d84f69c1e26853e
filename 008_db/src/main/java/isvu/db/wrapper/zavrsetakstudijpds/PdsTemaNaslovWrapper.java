/*
 * Wraps a row of pdsTemaNaslov and optionally attaches wrappers for its language (jezik) and for
 * the pdsTema the title belongs to. Parents are built with this wrapper as child and with the same
 * toolkit, connection and constraint. The QBEManager, references and default ordering are set only
 * after that.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.PdsTemaNaslovTable;
import isvu.db.wrapper.basic.JezikWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table pdsTemaNaslov. Its parents jezik and pdsTema are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PdsTemaNaslovWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField sifPDSTema;
	public IntegerField sifVU;
	public CharField oznJezik;
	public CharField naslovTema;
	public CharField naslovTemaZaIspis;
	public CharField sazetakTema;
	public CharField oznJezikRad;
	public CharField paralelniStudij;

	public JezikWrapper jezik;
	public PdsTemaWrapper pdsTema;

	public PdsTemaNaslovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PdsTemaNaslovTable());

		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPdsTemaNaslovJezik");
		}
		// Expanding here makes PdsTemaWrapper build its own jezik parent too when allowed. One
		// constraint can therefore yield two separate JezikWrapper instances in this chain: one
		// for this row and one under pdsTema.
		if (continueExpand("pdsTema", constraint)) {
			pdsTema = new PdsTemaWrapper("pdsTema", this, toolkit, connection, constraint);
			addParentWrapper(pdsTema, "fkPdsTemaNaslovPdsTema");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper: no child, toolkit or connection.
	 */
	public PdsTemaNaslovWrapper(RowWrapperExpandConstraint constraint) {
		this("pdsTemaNaslov", null, null, null, constraint);
	}
}
