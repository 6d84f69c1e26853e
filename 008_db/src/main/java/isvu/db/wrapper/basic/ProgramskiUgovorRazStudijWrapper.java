/*
 * Maps a row of programskiUgovorRazStudij, which joins a contract code to a razStudij code and
 * adds a maximum extension and an extension flag. The constructor sets toolkit, connection, child
 * and table, then tries the programskiUgovor and razStudij parents in that order. Each is built
 * with this wrapper as its child and the same constraint. Query-by-example, references and default
 * ordering are set last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ProgramskiUgovorRazStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table programskiUgovorRazStudij. Its parents programskiUgovor and razStudij are
 * built only where the expand constraint allows, so each may stay null.
 */
public class ProgramskiUgovorRazStudijWrapper extends RowWrapper {

	public IntegerField sifProgramskiUgovor;
	public SmallintField sifRazStudij;
	public DecimalField maxProduljenjeStudiranja;
	public CharField produljenjeUTrajanjuStudija;

	public ProgramskiUgovorWrapper programskiUgovor;
	public RazStudijWrapper razStudij;

	public ProgramskiUgovorRazStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgramskiUgovorRazStudijTable());

		// ProgramskiUgovorWrapper builds no parents of its own, so admitting it adds exactly one
		// wrapper. How far razStudij expands is decided inside RazStudijWrapper.
		if (continueExpand("programskiUgovor", constraint)) {
			programskiUgovor = new ProgramskiUgovorWrapper("programskiUgovor", this, toolkit, connection, constraint);
			addParentWrapper(programskiUgovor, "fkProgramskiUgovorRazStudijProgramskiUgovor");
		}
		if (continueExpand("razStudij", constraint)) {
			razStudij = new RazStudijWrapper("razStudij", this, toolkit, connection, constraint);
			addParentWrapper(razStudij, "fkProgramskiUgovorRazStudijRazStudij");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The no-argument form passes a null constraint; the next constructor passes the caller's.
	 * Both leave toolkit, connection and child null.
	 */
	public ProgramskiUgovorRazStudijWrapper() {
		this("programskiUgovorRazStudij", null, null, null, null);
	}

	public ProgramskiUgovorRazStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("programskiUgovorRazStudij", null, null, null, constraint);
	}
}
