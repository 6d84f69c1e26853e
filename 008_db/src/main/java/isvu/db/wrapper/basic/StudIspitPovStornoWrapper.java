/*
 * Wraps one studIspitPovStorno row: the JMBAG, sifPred, sifTerminIspitPov, datumRok, oznRazlog and
 * sifElemPraviloIspitPov columns also found in studIspitPov, plus datumStorno and razlogStorno. Up
 * to three parents are built, pred, studIspitPov and terminIspitPov, each linked by its own
 * foreign key name. Each parent may expand further under the same constraint. Query by example,
 * references and default ordering are set up only once all parents are in place.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudIspitPovStornoTable;

import java.sql.Connection;

/**
 * Row wrapper for table studIspitPovStorno. Its parents pred, studIspitPov and terminIspitPov are
 * built only where the expand constraint allows, so each may stay null.
 */
public class StudIspitPovStornoWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField JMBAG;
	public IntegerField sifTerminIspitPov;
	public DateField datumRok;
	public DateField datumStorno;
	public CharField razlogStorno;
	public CharField oznRazlog;
	public IntegerField sifElemPraviloIspitPov;

	public PredWrapper pred;
	public StudIspitPovWrapper studIspitPov;
	public TerminIspitPovWrapper terminIspitPov;

	public StudIspitPovStornoWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudIspitPovStornoTable());

		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkStudIspitPovStornoPred");
		}
		if (continueExpand("studIspitPov", constraint)) {
			// Expanding studIspitPov starts that wrapper's own expansion, which can build a second
			// TerminIspitPovWrapper. That wrapper is a separate object from the terminIspitPov
			// field below, unless the constraint stops one of them.
			studIspitPov = new StudIspitPovWrapper("studIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(studIspitPov, "fkStudIspitPovStornoStudIspitPov");
		}
		if (continueExpand("terminIspitPov", constraint)) {
			terminIspitPov = new TerminIspitPovWrapper("terminIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(terminIspitPov, "fkStudIspitPovStornoTerminIspitPov");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructors: null toolkit, connection and child, with or without a constraint.
	 */
	public StudIspitPovStornoWrapper(RowWrapperExpandConstraint constraint) {
		this("studIspitPovStorno", null, null, null, constraint);
	}

	public StudIspitPovStornoWrapper() {
		this("studIspitPovStorno", null, null, null, null);
	}
}
