/*
 * Wraps a row of rokRazredSmjerCentarVU and can attach up to three parents, centarVU, rokRazred
 * and smjer, each joined through its own named foreign key. Every parent is built with this
 * wrapper as its child and the same constraint, so deeper levels are decided by that one object.
 * The table is set before any parent is added. The QBE manager, references and default ordering
 * follow once the set of parents is fixed.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RokRazredSmjerCentarVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table rokRazredSmjerCentarVU. Its parents centarVU, rokRazred and smjer are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RokRazredSmjerCentarVUWrapper extends RowWrapper {

	/**
	 * Key fields: the same five appear first in both stat wrappers that attach this class as their
	 * parent. sifVU, akGodina and rbrRok also appear in RokRazredWrapper.
	 */
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField rbrRok;
	public CharField oznCentarVU;

	public CentarVUWrapper centarVU;
	public RokRazredWrapper rokRazred;
	public SmjerWrapper smjer;

	public RokRazredSmjerCentarVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokRazredSmjerCentarVUTable());

		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkRokRazredSmjerCentarVUCentarVU");
		}
		// RokRazredWrapper receives this same constraint and may in turn expand orgJed, so one
		// constraint reaches two levels up from here.
		if (continueExpand("rokRazred", constraint)) {
			rokRazred = new RokRazredWrapper("rokRazred", this, toolkit, connection, constraint);
			addParentWrapper(rokRazred, "fkRokRazredSmjerCentarVURokRazred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkRokRazredSmjerCentarVUSmjer");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RokRazredSmjerCentarVUWrapper() {
		this("rokRazredSmjerCentarVU", null, null, null, null);
	}

	public RokRazredSmjerCentarVUWrapper(RowWrapperExpandConstraint constraint) {
		this("rokRazredSmjerCentarVU", null, null, null, constraint);
	}
}
