/*
 * Maps rows of izvPredSemAGCiljKPOcjena, the grade thresholds for one goal of a course execution
 * in an academic year. It adds three computed read-only columns: the short grade name, how many
 * student results have this grade, and what share of the goal's results that is. The constructor
 * sets up connection and table, creates those subquery fields, builds the izvPredSemAGCiljKP
 * parent if the constraint allows it, and then sets the QBE manager, references and default order.
 * The short constructors only supply the default name, toolkit and connection, or constraint.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kontpracenje.IzvPredSemAGCiljKPOcjenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredSemAGCiljKPOcjena.
 */
public class IzvPredSemAGCiljKPOcjenaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public IntegerField sifCiljKP;
	public SmallintField sifOcjena;
	public DecimalField minBrojBod;
	public CharField kratOcjenaZaVU;
	public IntegerField brStudOcjena;
	public DecimalField postoStudOcjena;

	public IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;

	public IzvPredSemAGCiljKPOcjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredSemAGCiljKPOcjenaTable());

		// Looks up the short grade name in ocjena for the row's sifOcjena; the subquery selects on
		// o.sifOcjena, so each grade is expected to match at most one row.
		kratOcjenaZaVU = new CharField(this, "kratOcjenaZaVU", "", "", 30, 0, true, false);
		kratOcjenaZaVU.setSqlExpressionSubquery("(SELECT o.kratOcjena FROM ocjena o WHERE o.sifOcjena = --table--.sifOcjena)");
		addWrapperField(kratOcjenaZaVU);

		// Counts student results in studRezultatProvjeraKP for the same subject, execution,
		// teaching element, year and goal whose sifOcjena equals this row's grade. The format
		// allows up to six digits.
		brStudOcjena = new IntegerField(this, "brStudOcjena", "", "", "#####0", 6, false, true);
		brStudOcjena.setSqlExpressionSubquery("(SELECT COUNT(*) FROM studRezultatProvjeraKP s WHERE s.sifPred = --table--.sifPred AND s.rbrIzvedba = --table--.rbrIzvedba AND s.rbrElUstNast = --table--.rbrElUstNast AND s.akGodina = --table--.akGodina AND s.sifCiljKP = --table--.sifCiljKP AND s.sifOcjena = --table--.sifOcjena)");
		addWrapperField(brStudOcjena);

		postoStudOcjena = new DecimalField(this, "postoStudOcjena", "", "", "##0.00", 5, 2, false, true);
		// Percentage of the goal's results that carry this grade. With 40 results of which 10 have
		// this grade, the value is 100.0 * 10 / 40 = 25.00. The 100.0 makes the division decimal,
		// since integer division would give 0 here.
		postoStudOcjena.setSqlExpressionSubquery("(SELECT 100.0 * SUM(CASE WHEN s.sifOcjena = --table--.sifOcjena THEN 1 ELSE 0 END) / COUNT(*) FROM studRezultatProvjeraKP s WHERE s.sifPred = --table--.sifPred AND s.rbrIzvedba = --table--.rbrIzvedba AND s.rbrElUstNast = --table--.rbrElUstNast AND s.akGodina = --table--.akGodina AND s.sifCiljKP = --table--.sifCiljKP)");
		addWrapperField(postoStudOcjena);

		// Built only when the constraint allows it, with this wrapper as its child and the same
		// constraint.
		if (continueExpand("izvPredSemAGCiljKP", constraint)) {
			izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper("izvPredSemAGCiljKP", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAGCiljKP, "fkIzvPredSemAGCiljKPOcjenaIzvPredSemAGCiljKP");
		}

		// Set after all computed fields and the parent exist.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvPredSemAGCiljKPOcjenaWrapper(String name) {
		this(name, null, null, null, null);
	}

	public IzvPredSemAGCiljKPOcjenaWrapper(RowWrapperExpandConstraint constraint) {
		// Default name with the given expansion constraint; toolkit and connection stay null.
		this("izvPredSemAGCiljKPOcjena", null, null, null, constraint);
	}

	public IzvPredSemAGCiljKPOcjenaWrapper() {
		this("izvPredSemAGCiljKPOcjena", null, null, null, null);
	}

	public IzvPredSemAGCiljKPOcjenaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("izvPredSemAGCiljKPOcjena", null, toolkit, connection, null);
	}
}
