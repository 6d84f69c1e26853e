/*
 * Wraps a row of prekid, with its date, text and key columns, and may attach razlogPrekid and
 * studStudijVU as parents through their foreign keys. Both checks are independent. They run before
 * the QBE manager and references are set, so any parent that was built is already attached when
 * those calls run.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PrekidTable;

import java.sql.Connection;

/**
 * Row wrapper for table prekid. Its parents razlogPrekid and studStudijVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PrekidWrapper extends RowWrapper {

	public CharField oznMiruje;
	public IntegerField sifRazlogPrekid;
	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public CharField brojRjesenje;
	public DateField datRjesenje;
	public DateField datumKraj;
	public DateField datumPoc;
	public CharField komentar;
	public CharField genBrojRjesenje;

	public RazlogPrekidWrapper razlogPrekid;
	public StudStudijVUWrapper studStudijVU;

	public PrekidWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrekidTable());

		// razlogPrekid is tested on its own; refusing it does not stop studStudijVU.
		if (continueExpand("razlogPrekid", constraint)) {
			razlogPrekid = new RazlogPrekidWrapper("razlogPrekid", this, toolkit, connection, constraint);
			addParentWrapper(razlogPrekid, "fkPrekidRazlogPrekid");
		}
		// A StudStudijVUWrapper parent, built with this wrapper as child and the constraint passed
		// on unchanged.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkPrekidStudStudijVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * No-constraint shortcut named after the table.
	 */
	public PrekidWrapper() {
		this("prekid", null, null, null, null);
	}
}
