/*
 * Maps a row of razStudijOld: a razStudij code with type, completion, program and document codes,
 * print flags and a name. The constructor sets toolkit, connection, child and table, then tries
 * vrDokum, studijProgram and vrStudij in that order. Each is built with this wrapper as its child
 * and the same constraint, and registered under an fkRazStudijOld key. Query-by-example,
 * references and default ordering are set last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RazStudijOldTable;

import java.sql.Connection;

/**
 * Row wrapper for table razStudijOld. Its parents vrDokum, studijProgram and vrStudij are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RazStudijOldWrapper extends RowWrapper {

	public CharField oznPds;
	public SmallintField sifRazStudij;
	public CharField oznVrStudij;
	public CharField oznZavrsetakStudij;
	public SmallintField sifStudijProgram;
	public SmallintField sifVrDokum;
	public CharField ispisECTS;
	public CharField ispisRazStudij;
	public CharField nazRazStudij;

	public VrDokumWrapper vrDokum;
	public StudijProgramWrapper studijProgram;
	public VrStudijWrapper vrStudij;

	public RazStudijOldWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazStudijOldTable());

		if (continueExpand("vrDokum", constraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkRazStudijOldVrDokum");
		}
		if (continueExpand("studijProgram", constraint)) {
			studijProgram = new StudijProgramWrapper("studijProgram", this, toolkit, connection, constraint);
			addParentWrapper(studijProgram, "fkRazStudijOldStudijProgram");
		}
		if (continueExpand("vrStudij", constraint)) {
			vrStudij = new VrStudijWrapper("vrStudij", this, toolkit, connection, constraint);
			addParentWrapper(vrStudij, "fkRazStudijOldVrStudij");
		}

		// Runs after the three expand blocks, so it sees whichever parents were admitted.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short constructor; it names the wrapper razStudijOld and leaves toolkit, connection
	 * and child null.
	 */
	public RazStudijOldWrapper(RowWrapperExpandConstraint constraint) {
		this("razStudijOld", null, null, null, constraint);
	}
}
