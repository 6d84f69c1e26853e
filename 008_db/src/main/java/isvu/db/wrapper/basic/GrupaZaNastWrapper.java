/*
 * Maps rows of grupaZaNast and can join the vrNastVU row each one points to. The full constructor
 * binds the table, adds that parent if the constraint allows, then sets up query-by-example,
 * references and default ordering; the shorter constructors root a tree here with no toolkit,
 * connection or child.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.GrupaZaNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table grupaZaNast. Its parents vrNastVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class GrupaZaNastWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznVrNast;
	public CharField oznGrupa;
	public CharField oznVrNastNad;
	public CharField oznGrupaNad;

	public VrNastVUWrapper vrNastVU;

	public GrupaZaNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GrupaZaNastTable());

		// When the constraint stops this path, vrNastVU stays null and no parent link for
		// fkGrupaZaNastVrNastVU is registered.
		if (continueExpand("vrNastVU", constraint)) {
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkGrupaZaNastVrNastVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Lets a caller root a tree at grupaZaNast and still limit how deep the parent chain goes.
	 */
	public GrupaZaNastWrapper(RowWrapperExpandConstraint constraint) {
		this("grupaZaNast", null, null, null, constraint);
	}

	public GrupaZaNastWrapper() {
		this("grupaZaNast", null, null, null, null);
	}
}
