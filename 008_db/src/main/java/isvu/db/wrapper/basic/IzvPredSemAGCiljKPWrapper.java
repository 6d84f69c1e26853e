/*
 * Maps one izvPredSemAGCiljKP row onto public fields, among them minBrojBod, brStudCilj and
 * postoStudCilj. It can link a CiljKPWrapper and an IzvPredSemAGWrapper parent.
 * IzvPredSemAGCiljKPOcjenaWrapper builds this class as one of its own parents, passing itself as
 * the child, so the same constructor serves both top-level and nested use.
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

import isvu.db.table.basic.IzvPredSemAGCiljKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredSemAGCiljKP. Its parents ciljKP, izvPredSemAG are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvPredSemAGCiljKPWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public IntegerField sifCiljKP;
	public DecimalField minBrojBod;
	public SmallintField brStudCilj;
	public CharField postoStudCilj;

	public CiljKPWrapper ciljKP;
	public IzvPredSemAGWrapper izvPredSemAG;

	public IzvPredSemAGCiljKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredSemAGCiljKPTable());

		// Each parent is built only if the constraint allows its name, so either field may be
		// null. A parent that is built takes this wrapper as its child and receives the same
		// constraint.
		if (continueExpand("ciljKP", constraint)) {
			ciljKP = new CiljKPWrapper("ciljKP", this, toolkit, connection, constraint);
			addParentWrapper(ciljKP, "fkIzvPredSemAGCiljKPCiljKP");
		}
		// IzvPredSemAGWrapper can itself expand to izvPred, so allowing this name can add another
		// level of wrappers.
		if (continueExpand("izvPredSemAG", constraint)) {
			izvPredSemAG = new IzvPredSemAGWrapper("izvPredSemAG", this, toolkit, connection, constraint);
			addParentWrapper(izvPredSemAG, "fkIzvPredSemAGCiljKPIzvPredSemAG");
		}

		// Placed after both parent checks so the final set of parents is known before references
		// and default ordering are set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with null child, toolkit and connection.
	 */
	public IzvPredSemAGCiljKPWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPredSemAGCiljKP", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint, which both continueExpand checks receive.
	 */
	public IzvPredSemAGCiljKPWrapper() {
		this("izvPredSemAGCiljKP", null, null, null, null);
	}
}
