/*
 * Maps one izvPred row through public column fields. Where continueExpand allows, it links the
 * pred and elUstNast parents through their named foreign keys. Each check is independent, so a
 * constraint can keep one parent and drop the other. The query manager, references and default
 * ordering come last, once the parents are attached.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzvPredTable;
import isvu.db.wrapper.basic.ElUstNastWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvPred. Its parents pred and elUstNast are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvPredWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public CharField oznElUstNast;
	public SmallintField trajeElUstNast;
	public DecimalField ECTSBod;

	public PredWrapper pred;
	public ElUstNastWrapper elUstNast;

	public IzvPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredTable());

		// Both parents share this wrapper as their child and the caller's toolkit, connection and
		// constraint.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkIzvPredPred");
		}
		if (continueExpand("elUstNast", constraint)) {
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkIzvPredElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level forms named izvPred. The no-argument one passes a null constraint.
	 */
	public IzvPredWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPred", null, null, null, constraint);
	}

	public IzvPredWrapper() {
		this("izvPred", null, null, null, null);
	}
}
