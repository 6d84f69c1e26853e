/*
 * Maps a row of vrNastKalendarAnketa and can attach two parents, each under its own foreign key:
 * kalendarAnketa, taken from the anketa wrapper package, and vrNastVU. Setup order is base fields
 * and table, the two parent checks, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrNastKalendarAnketaTable;
import isvu.db.wrapper.anketa.KalendarAnketaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table vrNastKalendarAnketa. Its parents kalendarAnketa and vrNastVU are built only
 * where the expand constraint allows, so each may stay null.
 */
public class VrNastKalendarAnketaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public IntegerField sifAnketa;
	public CharField oznElustNast;
	public CharField oznVrNast;

	public KalendarAnketaWrapper kalendarAnketa;
	public VrNastVUWrapper vrNastVU;

	public VrNastKalendarAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrNastKalendarAnketaTable());

		if (continueExpand("kalendarAnketa", constraint)) {
			kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, toolkit, connection, constraint);
			addParentWrapper(kalendarAnketa, "fkVrNastKalendarAnketaKalendarAnketa");
		}
		if (continueExpand("vrNastVU", constraint)) {
			// VrNastVUWrapper expands further into vrNast, orgJed and labVrNastVU with the same
			// constraint, so allowing vrNastVU here can build a tree several levels deep.
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkVrNastKalendarAnketaVrNastVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The two short forms differ only in the constraint: this one passes null, the other passes
	 * the caller's.
	 */
	public VrNastKalendarAnketaWrapper() {
		this("vrNastKalendarAnketa", null, null, null, null);
	}

	public VrNastKalendarAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("vrNastKalendarAnketa", null, null, null, constraint);
	}
}
