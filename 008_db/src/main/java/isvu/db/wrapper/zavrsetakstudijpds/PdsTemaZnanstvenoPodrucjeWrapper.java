/*
 * Wraps a row of pdsTemaZnanstvenoPodrucje and, when allowed, links it to a znanstvenoPodrucje
 * wrapper and a pdsTema wrapper. Both parents take this wrapper as child and reuse its toolkit,
 * connection and constraint. Expansion therefore recurses through them under one set of rules.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.PdsTemaZnanstvenoPodrucjeTable;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table pdsTemaZnanstvenoPodrucje. Its parents znanstvenoPodrucje and pdsTema are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PdsTemaZnanstvenoPodrucjeWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField sifPDSTema;
	public IntegerField sifVU;
	public IntegerField sifZnanstvenoPodrucje;
	public CharField oznJezikRad;
	public CharField paralelniStudij;

	public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;
	public PdsTemaWrapper pdsTema;

	public PdsTemaZnanstvenoPodrucjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PdsTemaZnanstvenoPodrucjeTable());

		// Each parent is guarded separately: a constraint may admit pdsTema but not
		// znanstvenoPodrucje, which leaves the znanstvenoPodrucje field null.
		if (continueExpand("znanstvenoPodrucje", constraint)) {
			znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, toolkit, connection, constraint);
			addParentWrapper(znanstvenoPodrucje, "fkPdsTemaZnanstvenoPodrucjeZnanstvenoPodrucje");
		}
		// The key fkPdsTemaZnanstvenoPodrucjePdsTema names the link under which this parent is
		// registered.
		if (continueExpand("pdsTema", constraint)) {
			pdsTema = new PdsTemaWrapper("pdsTema", this, toolkit, connection, constraint);
			addParentWrapper(pdsTema, "fkPdsTemaZnanstvenoPodrucjePdsTema");
		}

		// Installed after the parents, so it covers whichever of them were built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructor; child, toolkit and connection start as null.
	 */
	public PdsTemaZnanstvenoPodrucjeWrapper(RowWrapperExpandConstraint constraint) {
		this("pdsTemaZnanstvenoPodrucje", null, null, null, constraint);
	}
}
