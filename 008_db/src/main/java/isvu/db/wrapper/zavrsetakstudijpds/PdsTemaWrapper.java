/*
 * Wraps a row of pdsTema, the wrapper most other classes in this package attach as a parent, and
 * optionally expands to studStudijVUPDS and jezik. When it is reached as a parent, childWrapper is
 * the wrapper that built it, and the toolkit, connection and constraint are that child's.
 * Expansion depth is therefore governed by one constraint across the whole chain.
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

import isvu.db.table.zavrsetakstudijpds.PdsTemaTable;
import isvu.db.wrapper.basic.JezikWrapper;
import isvu.db.wrapper.basic.StudStudijVUPDSWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table pdsTema. Its parents studStudijVUPDS and jezik are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PdsTemaWrapper extends RowWrapper {

	public SmallintField sifPDSTema;
	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField oznJezikRad;
	public CharField paralelniStudij;
	public CharField aktivnaTema;
	public CharField potvrdjena;
	public DateField datumOdluke;
	public CharField naslovOdluke;

	public StudStudijVUPDSWrapper studStudijVUPDS;
	public JezikWrapper jezik;

	public PdsTemaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PdsTemaTable());

		// Each check is independent; for example, admitting jezik but not studStudijVUPDS leaves
		// studStudijVUPDS null.
		if (continueExpand("studStudijVUPDS", constraint)) {
			studStudijVUPDS = new StudStudijVUPDSWrapper("studStudijVUPDS", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUPDS, "fkPdsTemaStudStudijVUPDS");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPdsTemaJezik");
		}

		// Follows parent registration, so the QBEManager sees this wrapper with whatever parents
		// the constraint let through.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PdsTemaWrapper(RowWrapperExpandConstraint constraint) {
		this("pdsTema", null, null, null, constraint);
	}

	/**
	 * Passes null for the constraint as well, so the resulting parents depend on how
	 * continueExpand handles null.
	 */
	public PdsTemaWrapper() {
		this("pdsTema", null, null, null, null);
	}
}
