/*
 * Wraps a razStudijML row on the RowWrapperML base and can link three parent rows: a study
 * programme, a vrDokum row and a study type, each through its own foreign key. The constructor
 * sets toolkit, connection, child and table and builds each parent only when continueExpand allows
 * its name. It then creates the QBE manager, sets references and sets the default order. This
 * class adds no language fields of its own.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.RazStudijMLTable;
import isvu.db.wrapper.basic.StudijProgramWrapper;
import isvu.db.wrapper.basic.VrDokumWrapper;
import isvu.db.wrapper.basic.VrStudijWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table razStudijML. Its parents studijProgram, vrDokum and vrStudij are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RazStudijMLWrapper extends RowWrapperML {

	public SmallintField sifRazStudij;
	public CharField oznPds;
	public CharField ispisECTS;
	public CharField ispisRazStudij;
	public CharField oznVrStudij;
	public CharField oznZavrsetakStudij;
	public SmallintField sifStudijProgram;
	public SmallintField sifVrDokum;

	public StudijProgramWrapper studijProgram;
	public VrDokumWrapper vrDokum;
	public VrStudijWrapper vrStudij;

	public RazStudijMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazStudijMLTable());

		if (continueExpand("studijProgram", constraint)) {
			// Each parent is given this wrapper as its child and the same constraint, toolkit and
			// connection, so its own parents follow the same expand rules.
			studijProgram = new StudijProgramWrapper("studijProgram", this, toolkit, connection, constraint);
			addParentWrapper(studijProgram, "fkRazStudijMLStudijProgram");
		}
		if (continueExpand("vrDokum", constraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkRazStudijMLVrDokum");
		}
		if (continueExpand("vrStudij", constraint)) {
			vrStudij = new VrStudijWrapper("vrStudij", this, toolkit, connection, constraint);
			addParentWrapper(vrStudij, "fkRazStudijMLVrStudij");
		}

		setQBEManager(new QBEManager(this));
		// References are set after all allowed parents are registered, so they are set up with the
		// final parent set in place.
		setReferences();
		setDefaultOrderBy();
	}

	public RazStudijMLWrapper() {
		// Passes null for child, toolkit, connection and constraint, and uses the name
		// razStudijML.
		this("razStudijML", null, null, null, null);
	}
}
