/*
 * Maps rows of izvPredSemAG, the continuous-assessment settings of a course execution in an
 * academic year. It adds two computed read-only columns: the year that follows akGodina, and the
 * sum of points over all check kinds of that execution. The constructor sets toolkit, connection,
 * child wrapper and table, adds those fields, and builds the izvPred parent when the constraint
 * allows it. It then sets the QBE manager, references and default order. The other constructors
 * only supply defaults.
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

import isvu.db.table.kontpracenje.IzvPredSemAGTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredSemAG.
 */
public class IzvPredSemAGWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public CharField kontPracenje;
	public CharField zakljucanoPracenje;
	public CharField komentar;
	public SmallintField akGodina2;
	public DecimalField sumaBodVrProvjera;

	public IzvPredWrapper izvPred;

	public IzvPredSemAGWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredSemAGTable());

		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
		// The year after akGodina, computed in SQL: 2020 gives 2021. The ###0 format with width 4
		// fits four-digit years.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		sumaBodVrProvjera = new DecimalField(this, "sumaBodVrProvjera", "", "", "#####0.00", 8, 2, false, true);
		// Adds sumaBodProvjera over the izvPredSemAGVrProvjeraKP rows with the same four key
		// columns, so 30 and 70 give 100.00. With no such rows, SQL SUM yields NULL.
		sumaBodVrProvjera.setSqlExpressionSubquery("(SELECT SUM(v.sumaBodProvjera) FROM izvPredSemAGVrProvjeraKP v WHERE v.sifPred = --table--.sifPred AND v.rbrIzvedba = --table--.rbrIzvedba AND v.rbrElUstNast = --table--.rbrElUstNast AND v.akGodina = --table--.akGodina)");
		addWrapperField(sumaBodVrProvjera);

		// Built only when continueExpand allows it, with this wrapper as child and the same
		// constraint.
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkIzvPredSemAGIzvPred");
		}

		// Set after the computed fields and the parent exist.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvPredSemAGWrapper(String name) {
		this(name, null, null, null, null);
	}

	public IzvPredSemAGWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPredSemAG", null, null, null, constraint);
	}

	public IzvPredSemAGWrapper() {
		this("izvPredSemAG", null, null, null, null);
	}

	public IzvPredSemAGWrapper(DatabaseToolkit toolkit, Connection connection) {
		// Default name, no constraint, with the given toolkit and connection.
		this("izvPredSemAG", null, toolkit, connection, null);
	}
}
