/*
 * Wraps a row of prekidElUstNast and may attach two parents, each through its own foreign key.
 * They are a prekid parent and an RbrElUstNastWrapper parent. The second is named rbrEUNast, and a
 * constraint must use that short name, not the class name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PrekidElUstNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table prekidElUstNast. Its parents prekid and rbrEUNast are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PrekidElUstNastWrapper extends RowWrapper {

	public CharField oznPrekidVrijedi;
	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public CharField paralelniStudij;
	public SmallintField rbrElUstNast;
	public IntegerField sifVU;
	public CharField oznMiruje;
	public IntegerField sifRazlogPrekid;

	public PrekidWrapper prekid;
	public RbrElUstNastWrapper rbrEUNast;

	public PrekidElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrekidElUstNastTable());

		// The prekid parent is a PrekidWrapper, which can in turn expand razlogPrekid and
		// studStudijVU.
		if (continueExpand("prekid", constraint)) {
			prekid = new PrekidWrapper("prekid", this, toolkit, connection, constraint);
			addParentWrapper(prekid, "fkPrekidElUstNastPrekid");
		}
		// The short name rbrEUNast is used for the constraint test, the wrapper name and the
		// foreign key fkPrekidElUstNastRbrEUNast alike.
		if (continueExpand("rbrEUNast", constraint)) {
			rbrEUNast = new RbrElUstNastWrapper("rbrEUNast", this, toolkit, connection, constraint);
			addParentWrapper(rbrEUNast, "fkPrekidElUstNastRbrEUNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Shortcut that passes the caller's constraint.
	 */
	public PrekidElUstNastWrapper(RowWrapperExpandConstraint constraint) {
		this("prekidElUstNast", null, null, null, constraint);
	}

	/**
	 * Shortcut that passes null as the constraint.
	 */
	public PrekidElUstNastWrapper() {
		this("prekidElUstNast", null, null, null, null);
	}
}
