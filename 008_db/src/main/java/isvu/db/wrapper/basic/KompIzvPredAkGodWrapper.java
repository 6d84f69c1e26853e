/*
 * Holds one kompIzvPredAkGod row and may join kompIzvPred and pred as parents. The public
 * constructors all delegate to a protected one that takes the table object, so a subclass can
 * supply a table with extra columns. Parents are attached before the QBE manager, references and
 * default order are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KompIzvPredAkGodTable;

import java.sql.Connection;

/**
 * Row wrapper for table kompIzvPredAkGod. Its parents kompIzvPred and pred are built only where
 * the expand constraint allows, so each may stay null.
 */
public class KompIzvPredAkGodWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField kompIzvPredUNP;

	public KompIzvPredWrapper kompIzvPred;
	public PredWrapper pred;

	public KompIzvPredAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Supplies the plain table, so ordinary callers and subclasses go through the same setup
		// code.
		this(name, childWrapper, toolkit, connection, constraint, new KompIzvPredAkGodTable());
	}

	/**
	 * For subclasses whose table adds columns to those of kompIzvPredAkGod (KompIzvPredAkGod2Wrapper).
	 */
	protected KompIzvPredAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint, KompIzvPredAkGodTable table) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// Uses the caller's table instead of creating one, so the table a subclass passes in is
		// the one this wrapper carries.
		setTable(table);

		// Both parent checks use the same constraint; each parent is optional and the second check
		// does not depend on the first.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkKompIzvPredAkGodKompIzvPred");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkKompIzvPredAkGodPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KompIzvPredAkGodWrapper(RowWrapperExpandConstraint constraint) {
		this("kompIzvPredAkGod", null, null, null, constraint);
	}

	public KompIzvPredAkGodWrapper() {
		this("kompIzvPredAkGod", null, null, null, null);
	}
}
