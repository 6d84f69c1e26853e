/*
 * Wraps a row of predKalendarAnketa and may attach two parents, each through its own foreign key.
 * These are kalendarAnketa, whose wrapper comes from the anketa package, and kompIzvPredAkGod.
 * Both checks run in a fixed order and independently, and the shared QBE, reference and ordering
 * setup follows them.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PredKalendarAnketaTable;
import isvu.db.wrapper.anketa.KalendarAnketaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predKalendarAnketa. Its parents kalendarAnketa and kompIzvPredAkGod are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PredKalendarAnketaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifAnketa;
	public CharField oznElustNast;

	/**
	 * Null unless the constraint allowed kalendarAnketa; the same holds for kompIzvPredAkGod
	 * below.
	 */
	public KalendarAnketaWrapper kalendarAnketa;
	public KompIzvPredAkGodWrapper kompIzvPredAkGod;

	public PredKalendarAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredKalendarAnketaTable());

		// Although its wrapper lives in another package, this parent is attached the same way,
		// with this wrapper as its child and the constraint passed on unchanged.
		if (continueExpand("kalendarAnketa", constraint)) {
			kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, toolkit, connection, constraint);
			addParentWrapper(kalendarAnketa, "fkPredKalendarAnketaKalendarAnketa");
		}
		// Decided separately from kalendarAnketa; the order only fixes which parent is added
		// first.
		if (continueExpand("kompIzvPredAkGod", constraint)) {
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPredAkGod, "fkPredKalendarAnketaKompIzvPredAkGod");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * No-constraint shortcut named after the table.
	 */
	public PredKalendarAnketaWrapper() {
		this("predKalendarAnketa", null, null, null, null);
	}
}
