/*
 * Wraps a vrProvjeraKP row with its code columns, a minimum-points value minBrojBod and a computed
 * total sumaBodProvjera. The total is built in the constructor as a read-only field backed by a
 * correlated SQL subquery and registered before any parent is attached. The constructor then adds
 * the izvPredSemAGCiljKP and vrProvjera parents where the constraint allows. It finishes with the
 * query-by-example manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrProvjeraKP. Its parents izvPredSemAGCiljKP and vrProvjera are built only
 * where the expand constraint allows, so each may stay null.
 */
public class VrProvjeraKPWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public IntegerField sifCiljKP;
	public SmallintField sifVrProvjera;
	public DecimalField minBrojBod;
	public DecimalField sumaBodProvjera;

	public IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;
	public VrProvjeraWrapper vrProvjera;

	public VrProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrProvjeraKPTable());

		// read-only: the points of the checks (provjeraKP) of this kind added up
		sumaBodProvjera = new DecimalField(this, "sumaBodProvjera", "", "", "######0.00", 10, 2, true, true);
		// Sums maxBrojBod over the provjeraKP rows that match this row on sifPred, akGodina,
		// rbrIzvedba, rbrElUstNast and sifVrProvjera, with --table-- standing for this wrapper's
		// own row. Two matching rows of 20 and 30 give 50; with no match, SQL SUM yields NULL
		// rather than 0.
		sumaBodProvjera.setSqlExpressionSubquery("(SELECT SUM(provjeraKP.maxBrojBod) FROM provjeraKP WHERE provjeraKP.sifPred = "
				+ "--table--.sifPred AND provjeraKP.akGodina = --table--.akGodina AND "
				+ "provjeraKP.rbrIzvedba = --table--.rbrIzvedba AND provjeraKP.rbrElUstNast = "
				+ "--table--.rbrElUstNast AND provjeraKP.sifVrProvjera = --table--.sifVrProvjera)");
		// Added explicitly, as this is the one field the constructor creates itself.
		addWrapperField(sumaBodProvjera);

		if (continueExpand("izvPredSemAGCiljKP", constraint)) {
			izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper("izvPredSemAGCiljKP", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAGCiljKP, "fkVrProvjeraKPIzvPredSemAGCiljKP");
		}
		// Independent of the test above, so vrProvjera can exist while izvPredSemAGCiljKP stays
		// null.
		if (continueExpand("vrProvjera", constraint)) {
			vrProvjera = new VrProvjeraWrapper("vrProvjera", this, toolkit, connection, constraint);
			addParentWrapper(vrProvjera, "fkVrProvjeraKPVrProvjera");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrProvjeraKP with a null constraint.
	 */
	public VrProvjeraKPWrapper() {
		this("vrProvjeraKP", null, null, null, null);
	}

	/**
	 * Same name and top-level, but expanding under the caller's constraint.
	 */
	public VrProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("vrProvjeraKP", null, null, null, constraint);
	}
}
