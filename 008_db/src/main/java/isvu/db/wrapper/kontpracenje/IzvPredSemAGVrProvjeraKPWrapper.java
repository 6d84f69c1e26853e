/*
 * Maps rows of izvPredSemAGVrProvjeraKP, the kinds of checks planned for a course execution in an
 * academic year, with their total points in sumaBodProvjera. It can attach three parents: the
 * course execution in the year, the optional-subject row and the kind of check. Each is built only
 * when the expansion constraint allows it and is linked through its named foreign key. The per-row
 * sumaBodProvjera values are what IzvPredSemAGWrapper adds up into sumaBodVrProvjera for the same
 * execution and year.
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

import isvu.db.table.kontpracenje.IzvPredSemAGVrProvjeraKPTable;
import isvu.db.wrapper.basic.OptPredWrapper;
import isvu.db.wrapper.basic.VrProvjeraWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredSemAGVrProvjeraKP.
 */
public class IzvPredSemAGVrProvjeraKPWrapper extends RowWrapper {

	/**
	 * The first four columns are the course-execution-year key shared with izvPredSemAG;
	 * sifVrProvjera adds the kind of check.
	 */
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public CharField oznVrNast;
	public DecimalField sumaBodProvjera;
	public IntegerField sifVU;

	public IzvPredSemAGWrapper izvPredSemAG;
	public OptPredWrapper optPred;
	public VrProvjeraWrapper vrProvjera;

	public IzvPredSemAGVrProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredSemAGVrProvjeraKPTable());

		// Every parent gets this wrapper as child and the same constraint, so the constraint also
		// decides how far each of them expands.
		if (continueExpand("izvPredSemAG", constraint)) {
			izvPredSemAG = new IzvPredSemAGWrapper("izvPredSemAG", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAG, "fkIzvPredSemAGVrProvjeraKPIzvPredSemAG");
		}

		if (continueExpand("optPred", constraint)) {
			optPred = new OptPredWrapper("optPred", this, toolkit, connection, constraint);
			addParentWrapper(optPred, "fkIzvPredSemAGVrProvjeraKPOptPred");
		}

		if (continueExpand("vrProvjera", constraint)) {
			vrProvjera = new VrProvjeraWrapper("vrProvjera", this, toolkit, connection, constraint);
			addParentWrapper(vrProvjera, "fkIzvPredSemAGVrProvjeraKPVrProvjera");
		}

		// Set only after all parents are attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvPredSemAGVrProvjeraKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public IzvPredSemAGVrProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPredSemAGVrProvjeraKP", null, null, null, constraint);
	}

	public IzvPredSemAGVrProvjeraKPWrapper() {
		this("izvPredSemAGVrProvjeraKP", null, null, null, null);
	}

	public IzvPredSemAGVrProvjeraKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		// Default name and no constraint, with the given toolkit and connection.
		this("izvPredSemAGVrProvjeraKP", null, toolkit, connection, null);
	}
}
