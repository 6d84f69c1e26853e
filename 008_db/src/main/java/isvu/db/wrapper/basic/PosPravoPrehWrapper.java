/*
 * Wraps rows of posPravoPreh and, where the constraint lets it, builds studVU and vrPosPravoPreh
 * as parent wrappers linked back to this one as their child. The constructor sets the name,
 * toolkit and connection, child and table, adds the permitted parents in that order, and finishes
 * with the QBE manager, references and default order.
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

import isvu.db.table.basic.PosPravoPrehTable;

import java.sql.Connection;

/**
 * Row wrapper for table posPravoPreh. Its parents studVU, vrPosPravoPreh are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PosPravoPrehWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField JMBAG;
	public SmallintField akGodina;
	public IntegerField sifVrPosPravoPreh;
	public DateField datumOd;
	public DateField datumDo;

	public StudVUWrapper studVU;
	public VrPosPravoPrehWrapper vrPosPravoPreh;

	public PosPravoPrehWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PosPravoPrehTable());

		// Each parent is handed the same toolkit and connection as this wrapper, so every wrapper
		// in the tree holds the one Connection object passed in here.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkPosPravoPrehStudVU");
		}
		if (continueExpand("vrPosPravoPreh", constraint)) {
			vrPosPravoPreh = new VrPosPravoPrehWrapper("vrPosPravoPreh", this, toolkit, connection, constraint);
			addParentWrapper(vrPosPravoPreh, "fkPosPravoPrehVrPosPravoPreh");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Starts a top-level wrapper named posPravoPreh with null child, toolkit and connection, and
	 * the given constraint.
	 */
	public PosPravoPrehWrapper(RowWrapperExpandConstraint constraint) {
		this("posPravoPreh", null, null, null, constraint);
	}

	public PosPravoPrehWrapper() {
		this("posPravoPreh", null, null, null, null);
	}
}
