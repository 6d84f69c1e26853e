/*
 * Builds a wrapper for rows of pocIzvPredAkGod and, as the constraint permits, the parent wrappers
 * izvPred and predAkGod above it. Construction runs in a fixed order: the base name, the toolkit
 * and connection, the child, the table, then the parents, and last the QBE manager, references and
 * default order. Each parent gets this wrapper as its child and the same toolkit, connection and
 * constraint, so one constraint shapes the whole tree.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PocIzvPredAkGodTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table pocIzvPredAkGod. Its parents izvPred and predAkGod are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PocIzvPredAkGodWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public CharField predajeSE;
	public SmallintField pocRbrElUstNast;
	public CharField vrStudij;
	public SmallintField maxBrojStud;

	public IzvPredWrapper izvPred;
	public PredAkGodWrapper predAkGod;

	public PocIzvPredAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PocIzvPredAkGodTable());

		// izvPred comes from the nasprog package. It is checked and added before predAkGod, so the
		// parents are registered in that order.
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkPocIzvPredAkGodIzvPred");
		}
		if (continueExpand("predAkGod", constraint)) {
			predAkGod = new PredAkGodWrapper("predAkGod", this, toolkit, connection, constraint);
			addParentWrapper(predAkGod, "fkPocIzvPredAkGodPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Starts a top-level wrapper under the table's own name, with null child, toolkit and
	 * connection, and the given constraint.
	 */
	public PocIzvPredAkGodWrapper(RowWrapperExpandConstraint constraint) {
		this("pocIzvPredAkGod", null, null, null, constraint);
	}

	public PocIzvPredAkGodWrapper() {
		this("pocIzvPredAkGod", null, null, null, null);
	}
}
