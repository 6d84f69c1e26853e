/*
 * Maps one izvPredSemAGCiljKPOcjena row onto public fields, among them the DecimalField minBrojBod
 * and the student counts brStudOcjena and postoStudOcjena. It can link two parents,
 * izvPredSemAGCiljKP and ocjena. With full expansion the chain runs from this row to
 * IzvPredSemAGCiljKPWrapper, then IzvPredSemAGWrapper, then IzvPredWrapper. Each level is built by
 * the one below it and limited by the same constraint object.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzvPredSemAGCiljKPOcjenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredSemAGCiljKPOcjena. Its parents izvPredSemAGCiljKP, ocjena are built only where the expand
 * constraint allows, so each may stay null.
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
	public SmallintField brStudOcjena;
	public CharField postoStudOcjena;

	public IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;
	public OcjenaWrapper ocjena;

	public IzvPredSemAGCiljKPOcjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredSemAGCiljKPOcjenaTable());

		// Building this parent starts its own constructor, which in turn may build ciljKP and
		// izvPredSemAG. One permissive constraint can therefore create several levels of wrappers
		// here.
		if (continueExpand("izvPredSemAGCiljKP", constraint)) {
			izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper("izvPredSemAGCiljKP", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAGCiljKP, "fkIzvPredSemAGCiljKPOcjenaIzvPredSemAGCiljKP");
		}
		// Checked independently of the first parent, so ocjena can be present while
		// izvPredSemAGCiljKP is null, or the other way round.
		if (continueExpand("ocjena", constraint)) {
			ocjena = new OcjenaWrapper("ocjena", this, toolkit, connection, constraint);
			addParentWrapper(ocjena, "fkIzvPredSemAGCiljKPOcjenaOcjena");
		}

		// Called only after both parent checks, so every permitted parent is attached first.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form in which child, toolkit and connection are null.
	 */
	public IzvPredSemAGCiljKPOcjenaWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPredSemAGCiljKPOcjena", null, null, null, constraint);
	}

	/**
	 * Same as the constructor above but with a null constraint, which both continueExpand checks
	 * receive.
	 */
	public IzvPredSemAGCiljKPOcjenaWrapper() {
		this("izvPredSemAGCiljKPOcjena", null, null, null, null);
	}
}
