/*
 * Wraps one row of table rjesPocElUstNast as typed column fields. Optional parents studVU and
 * studStudijVUPDS are attached through their own foreign keys before the QBEManager, references
 * and default ordering are set.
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

import isvu.db.table.basic.RjesPocElUstNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesPocElUstNast. Its parents studVU and studStudijVUPDS are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RjesPocElUstNastWrapper extends RowWrapper {

	public IntegerField sifRjesPocElUstNast;
	public CharField genBrojRjesenje;
	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField paralelniStudij;
	public SmallintField rbrElUstNastPoc;
	public CharField rjesenjeIzdanoTemeljem;

	public StudVUWrapper studVU;
	public StudStudijVUPDSWrapper studStudijVUPDS;

	/**
	 * Toolkit and connection are set before any parent is built, and the same pair is passed to
	 * each parent, so the whole expanded tree holds one Connection object.
	 */
	public RjesPocElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesPocElUstNastTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesPocElUstNastStudVU");
		}
		// This check is independent of the studVU one, so either parent can be present without the
		// other.
		if (continueExpand("studStudijVUPDS", constraint)) {
			studStudijVUPDS = new StudStudijVUPDSWrapper("studStudijVUPDS", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVUPDS, "fkRjesPocElUstNastStudStudijVUPDS");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut constructor. It fixes the name "rjesPocElUstNast" and still takes
	 * a constraint argument, since this class has no no-argument constructor.
	 */
	public RjesPocElUstNastWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesPocElUstNast", null, null, null, constraint);
	}
}
