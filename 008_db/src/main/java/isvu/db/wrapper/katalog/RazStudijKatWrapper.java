/*
 * Wraps a razStudijKat row and can link three parent rows: a study programme, a razinaHKO row and
 * a study type, each through its own foreign key. The constructor sets toolkit, connection, child
 * and table, then checks each parent by name with continueExpand. Only after that does it create
 * the QBE manager, set references and set the default order, so those steps see every parent that
 * was built.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.RazStudijKatTable;
import isvu.db.wrapper.basic.RazinaHKOWrapper;
import isvu.db.wrapper.basic.StudijProgramWrapper;
import isvu.db.wrapper.basic.VrStudijWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table razStudijKat. Its parents studijProgram, razinaHKO and vrStudij are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RazStudijKatWrapper extends RowWrapper {

	public SmallintField sifRazStudij;
	public CharField oznPds;
	public CharField dugiNazRazStudij;
	public CharField nazRazStudij;
	public CharField oznVrStudij;
	public SmallintField sifRazinaHKO;
	public SmallintField sifStudijProgram;

	public StudijProgramWrapper studijProgram;
	public RazinaHKOWrapper razinaHKO;
	public VrStudijWrapper vrStudij;

	public RazStudijKatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazStudijKatTable());

		if (continueExpand("studijProgram", constraint)) {
			// Each parent receives this wrapper as its child and the same constraint, toolkit and
			// connection, so the constraint governs expansion at every level.
			studijProgram = new StudijProgramWrapper("studijProgram", this, toolkit, connection, constraint);
			addParentWrapper(studijProgram, "fkRazStudijKatStudijProgram");
		}
		if (continueExpand("razinaHKO", constraint)) {
			razinaHKO = new RazinaHKOWrapper("razinaHKO", this, toolkit, connection, constraint);
			addParentWrapper(razinaHKO, "fkRazStudijKatRazinaHKO");
		}
		if (continueExpand("vrStudij", constraint)) {
			vrStudij = new VrStudijWrapper("vrStudij", this, toolkit, connection, constraint);
			addParentWrapper(vrStudij, "fkRazStudijKatVrStudij");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RazStudijKatWrapper(RowWrapperExpandConstraint constraint) {
		// Uses the name razStudijKat and passes null for child, toolkit and connection.
		this("razStudijKat", null, null, null, constraint);
	}
}
