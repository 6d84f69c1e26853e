/*
 * Maps a row of vrNastVUIndeks and can attach vrNastVU, tipIndeks and orgJed parents, tried in
 * that order, each under its own foreign key. Base fields and table are set first, and the QBE
 * manager, references and default order are built after all three checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrNastVUIndeksTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrNastVUIndeks. Its parents vrNastVU, tipIndeks and orgJed are built only where
 * the expand constraint allows, so each may stay null.
 */
public class VrNastVUIndeksWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField oznVrNast;
	public CharField oznTipIndeks;
	public CharField rubrikaUIndeksu;

	public VrNastVUWrapper vrNastVU;
	public TipIndeksWrapper tipIndeks;
	public OrgJedWrapper orgJed;

	public VrNastVUIndeksWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrNastVUIndeksTable());

		if (continueExpand("vrNastVU", constraint)) {
			// This parent is itself a VrNastVUWrapper that may add orgJed again one level deeper,
			// so one tree can hold two OrgJedWrapper instances, both named orgJed, on different
			// levels.
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkVrNastVUIndeksVrNastVU");
		}
		if (continueExpand("tipIndeks", constraint)) {
			tipIndeks = new TipIndeksWrapper("tipIndeks", this, toolkit, connection, constraint);
			addParentWrapper(tipIndeks, "fkVrNastVUIndeksTipIndeks");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrNastVUIndeksOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrNastVUIndeksWrapper(RowWrapperExpandConstraint constraint) {
		this("vrNastVUIndeks", null, null, null, constraint);
	}

	/**
	 * Same as the constraint form with a null constraint.
	 */
	public VrNastVUIndeksWrapper() {
		this("vrNastVUIndeks", null, null, null, null);
	}
}
