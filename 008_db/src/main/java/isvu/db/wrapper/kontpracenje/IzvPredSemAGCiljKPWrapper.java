/*
 * Maps rows of izvPredSemAGCiljKP, the goals set for a course execution in an academic year, each
 * with a minimum point count. It can expand to the course-execution-year parent and to the goal
 * itself. The static statistika setting, shared by all instances, is read in the constructor. When
 * it is "D", two more computed fields count and rate the students who reached the goal; otherwise
 * those fields stay null. Change the setting through setStatistika before constructing wrappers.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kontpracenje.IzvPredSemAGCiljKPTable;
import isvu.db.wrapper.basic.CiljKPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredSemAGCiljKP.
 */
public class IzvPredSemAGCiljKPWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public IntegerField sifCiljKP;
	public DecimalField minBrojBod;

	public IzvPredSemAGWrapper izvPredSemAG;
	public CiljKPWrapper ciljKP;

	public IzvPredSemAGCiljKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredSemAGCiljKPTable());

		// Each parent is created only if continueExpand allows it, and it receives this wrapper as
		// child together with the same constraint.
		if (continueExpand("izvPredSemAG", constraint)) {
			izvPredSemAG = new IzvPredSemAGWrapper("izvPredSemAG", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAG, "fkIzvPredSemAGCiljKPIzvPredSemAG");
		}

		if (continueExpand("ciljKP", constraint)) {
			ciljKP = new CiljKPWrapper("ciljKP", this, toolkit, connection, constraint);
			addParentWrapper(ciljKP, "fkIzvPredSemAGCiljKPCiljKP");
		}

		// The number and share of students who reached the goal are read only when statistics are asked for.
		if (statistika.equals(PRIKAZI_STATISTIKU)) {
			// Counts results for this goal in the same subject, execution, teaching element and
			// year where brBodovaZaCilj is at least the row's minBrojBod.
			brStudCilj = new IntegerField(this, "brStudCilj", "", "", "#####0", 6, false, true);
			brStudCilj.setSqlExpressionSubquery("(SELECT COUNT(*) FROM studRezultatProvjeraKP s WHERE s.sifPred = --table--.sifPred AND s.rbrIzvedba = --table--.rbrIzvedba AND s.rbrElUstNast = --table--.rbrElUstNast AND s.akGodina = --table--.akGodina AND s.sifCiljKP = --table--.sifCiljKP AND s.brBodovaZaCilj >= --table--.minBrojBod)");
			addWrapperField(brStudCilj);
			postoStudCilj = new DecimalField(this, "postoStudCilj", "", "", "##0.00", 5, 2, false, true);
			// The denominator counts every result of the course execution and year across all
			// goals, while the numerator counts only those for this goal that reach minBrojBod.
			// With 60 results and 12 qualifying, the value is 100.0 * 12 / 60 = 20.00.
			postoStudCilj.setSqlExpressionSubquery("(SELECT 100.0 * SUM(CASE WHEN s.sifCiljKP = --table--.sifCiljKP AND s.brBodovaZaCilj >= --table--.minBrojBod THEN 1 ELSE 0 END) / COUNT(*) FROM studRezultatProvjeraKP s WHERE s.sifPred = --table--.sifPred AND s.rbrIzvedba = --table--.rbrIzvedba AND s.rbrElUstNast = --table--.rbrElUstNast AND s.akGodina = --table--.akGodina)");
			addWrapperField(postoStudCilj);
		}

		// Runs after the optional statistics fields are added, so they are part of the wrapper
		// when these are set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvPredSemAGCiljKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public IzvPredSemAGCiljKPWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPredSemAGCiljKP", null, null, null, constraint);
	}

	public IzvPredSemAGCiljKPWrapper() {
		this("izvPredSemAGCiljKP", null, null, null, null);
	}

	public IzvPredSemAGCiljKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("izvPredSemAGCiljKP", null, toolkit, connection, null);
	}

	/**
	 * Null unless statistika was "D" when this instance was constructed.
	 */
	public IntegerField brStudCilj;
	public DecimalField postoStudCilj;

	public static final String PRIKAZI_STATISTIKU = "D";

	public static final String NE_PRIKAZUJ_STATISTIKU = "N";

	/** Whether the wrappers built from now on read the goal statistics; one setting for all instances. */
	protected static String statistika = NE_PRIKAZUJ_STATISTIKU;

	/**
	 * Changes the static value, so it affects only wrappers constructed afterwards, in every
	 * caller, and not instances that already exist.
	 */
	public static void setStatistika(String statistika) {
		IzvPredSemAGCiljKPWrapper.statistika = statistika;
	}

	/**
	 * Returns the shared static value, which may differ from the one this instance was built with.
	 */
	public String getStatistika() {
		return statistika;
	}
}
