/*
 * Maps a nasProgPred row that links sifNasProgSmjer with sifPred and the rbrIspis, rbrIzvedba and
 * rbrKompIzvPred numbers. It can attach kompIzvPred and nasProgSmjer as parents. The constructor
 * fixes the table, adds those parents behind expand checks, then sets query-by-example, references
 * and the default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NasProgPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgPred. Its parents kompIzvPred, nasProgSmjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NasProgPredWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public IntegerField sifPred;
	public SmallintField rbrIspis;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;

	public KompIzvPredWrapper kompIzvPred;
	public NasProgSmjerWrapper nasProgSmjer;

	public NasProgPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgPredTable());

		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkNasProgPredKompIzvPred");
		}
		// nasProgSmjer may in turn attach smjer with the same constraint, so one constraint can
		// reach from nasProgPred to nasProgSmjer to smjer. The inner smjer field stays null
		// wherever a level is cut off.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkNasProgPredNasProgSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NasProgPredWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgPred", null, null, null, constraint);
	}

	public NasProgPredWrapper() {
		this("nasProgPred", null, null, null, null);
	}
}
