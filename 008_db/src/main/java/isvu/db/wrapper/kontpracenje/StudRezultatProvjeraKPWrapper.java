/*
 * Maps one studRezultatProvjeraKP row, which carries, per JMBAG and sifCiljKP, the values
 * brBodovaZaCilj, sumaBodova and sifOcjena. It adds the computed column kratOcjenaZaVU, looked up
 * from ocjena. The parents stud and izvPredSemAGCiljKP are built only when the expand constraint
 * allows and are joined through their named foreign keys.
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

import isvu.db.table.kontpracenje.StudRezultatProvjeraKPTable;
import isvu.db.wrapper.basic.StudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studRezultatProvjeraKP.
 */
public class StudRezultatProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public CharField JMBAG;
	public IntegerField sifCiljKP;
	public DecimalField brBodovaZaCilj;
	public DecimalField sumaBodova;
	public SmallintField sifOcjena;
	public CharField kratOcjenaZaVU;

	public StudWrapper stud;
	public IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;

	public StudRezultatProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudRezultatProvjeraKPTable());

		kratOcjenaZaVU = new CharField(this, "kratOcjenaZaVU", "", "", 30, 0, true, false);
		// This is a scalar subquery. A NULL sifOcjena, or one with no ocjena row, gives NULL. It
		// relies on sifOcjena matching at most one ocjena row, because two matches make the
		// database reject the query.
		kratOcjenaZaVU.setSqlExpressionSubquery("(SELECT o.kratOcjena FROM ocjena o WHERE o.sifOcjena = --table--.sifOcjena)");
		addWrapperField(kratOcjenaZaVU);

		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudRezultatProvjeraKPStud");
		}

		// Added after stud, so the parents are registered in the order stud, then
		// izvPredSemAGCiljKP. A parent the constraint refuses stays null.
		if (continueExpand("izvPredSemAGCiljKP", constraint)) {
			izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper("izvPredSemAGCiljKP", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAGCiljKP, "fkStudRezultatProvjeraKPIzvPredSemAGCiljKP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudRezultatProvjeraKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public StudRezultatProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("studRezultatProvjeraKP", null, null, null, constraint);
	}

	public StudRezultatProvjeraKPWrapper() {
		this("studRezultatProvjeraKP", null, null, null, null);
	}

	public StudRezultatProvjeraKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("studRezultatProvjeraKP", null, toolkit, connection, null);
	}
}
