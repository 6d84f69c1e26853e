/*
 * Maps one izvPredSemAG row onto public fields, including zakljucanoPracenje, kontPracenje,
 * komentar and sumaBodVrProvjera. When the expand constraint allows, it links an IzvPredWrapper
 * parent, which comes from the nasprog package, under fkIzvPredSemAGIzvPred.
 * IzvPredSemAGCiljKPWrapper creates this class as its parent.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzvPredSemAGTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredSemAG. Its parents izvPred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvPredSemAGWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public CharField zakljucanoPracenje;
	public SmallintField akGodina2;
	public CharField kontPracenje;
	public CharField komentar;
	public IntegerField sumaBodVrProvjera;

	public IzvPredWrapper izvPred;

	public IzvPredSemAGWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredSemAGTable());

		// When the check fails, izvPred stays null. When it passes, the parent gets this wrapper
		// as its child and the same constraint.
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkIzvPredSemAGIzvPred");
		}

		// Runs after the optional parent is attached, matching the order used by the other
		// wrappers.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form in which only the constraint comes from the caller.
	 */
	public IzvPredSemAGWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPredSemAG", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint, which reaches the single continueExpand check.
	 */
	public IzvPredSemAGWrapper() {
		this("izvPredSemAG", null, null, null, null);
	}
}
