/*
 * Maps a row of vrNastVU, with its order number and display colours, and can attach vrNast, orgJed
 * and labVrNastVU parents under their foreign keys. Setup runs base fields and table, then the
 * three parent checks in that order, then the QBE manager, references and default order.
 * VrNastKalendarAnketaWrapper and VrNastVUIndeksWrapper also build this wrapper as a parent and
 * pass their own constraint down.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrNastVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrNastVU. Its parents vrNast, orgJed and labVrNastVU are built only where
 * the expand constraint allows, so each may stay null.
 */
public class VrNastVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField oznVrNast;
	public SmallintField rbrVrNast;
	public CharField bgColor;
	public CharField fgColor;
	public CharField oznLabVrNastVU;

	public VrNastWrapper vrNast;
	public OrgJedWrapper orgJed;
	public LabVrNastVUWrapper labVrNastVU;

	public VrNastVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrNastVUTable());

		if (continueExpand("vrNast", constraint)) {
			// VrNastWrapper adds no parents, so the vrNast branch ends here.
			vrNast = new VrNastWrapper("vrNast", this, toolkit, connection, constraint);
			addParentWrapper(vrNast, "fkVrNastVUVrNast");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrNastVUOrgJed");
		}
		if (continueExpand("labVrNastVU", constraint)) {
			labVrNastVU = new LabVrNastVUWrapper("labVrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(labVrNastVU, "fkVrNastVULabVrNastVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrNastVUWrapper(RowWrapperExpandConstraint constraint) {
		this("vrNastVU", null, null, null, constraint);
	}

	/**
	 * Root form with a null constraint; the other short form takes one.
	 */
	public VrNastVUWrapper() {
		this("vrNastVU", null, null, null, null);
	}
}
