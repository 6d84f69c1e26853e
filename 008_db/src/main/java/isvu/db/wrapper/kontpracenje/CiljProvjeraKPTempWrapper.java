/*
 * Maps rows of the check-goal staging table to wrapper fields and can attach two parent wrappers:
 * the check (provjeraKP) and the goal of a course execution in a year (izvPredSemAGCiljKP). The
 * main constructor sets toolkit, connection, child wrapper and table. It then builds each parent
 * that the expansion constraint allows, linking it through its named foreign key, and finally sets
 * the QBE manager, the references and the default order. The other constructors only fill in
 * defaults for the name, the toolkit and connection, or the constraint.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kontpracenje.CiljProvjeraKPTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table _ciljProvjeraKPTemp.
 */
public class CiljProvjeraKPTempWrapper extends RowWrapper {

	/**
	 * Key and data columns of the row; sifCiljKP together with the course-execution keys points to
	 * the goal, and minBrojBod holds a decimal point threshold.
	 */
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public IntegerField sifCiljKP;
	public DecimalField minBrojBod;

	public ProvjeraKPWrapper provjeraKP;
	public IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;

	public CiljProvjeraKPTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CiljProvjeraKPTempTable());

		// continueExpand decides whether a parent is built. Each parent gets this wrapper as its
		// child and the same constraint, so the constraint limits how far the parent chain
		// expands.
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkCiljProvjeraKPTempProvjeraKP");
		}

		if (continueExpand("izvPredSemAGCiljKP", constraint)) {
			izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper("izvPredSemAGCiljKP", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAGCiljKP, "fkCiljProvjeraKPTempIzvPredSemAGCiljKP");
		}

		// Done last, after every field and parent has been added.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CiljProvjeraKPTempWrapper(String name) {
		this(name, null, null, null, null);
	}

	public CiljProvjeraKPTempWrapper(RowWrapperExpandConstraint constraint) {
		this("ciljProvjeraKPTemp", null, null, null, constraint);
	}

	public CiljProvjeraKPTempWrapper() {
		this("ciljProvjeraKPTemp", null, null, null, null);
	}

	public CiljProvjeraKPTempWrapper(DatabaseToolkit toolkit, Connection connection) {
		// Keeps the default name and no constraint, but uses the given toolkit and connection.
		this("ciljProvjeraKPTemp", null, toolkit, connection, null);
	}
}
