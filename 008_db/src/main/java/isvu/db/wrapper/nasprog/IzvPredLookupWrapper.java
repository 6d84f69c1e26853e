/*
 * Maps one izvPredLookup row through public column fields and, where continueExpand allows, links
 * a single pred parent through fkIzvPredLookupPred. The constructor sets the connection, child and
 * table first, then the parent, then finishes with the query manager, references and default
 * ordering.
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

import isvu.db.table.nasprog.IzvPredLookupTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvPredLookup. Its parents pred are built only where the expand constraint
 * allows, so each may stay null.
 */
public class IzvPredLookupWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField trajeElUstNast;
	public CharField opterecenjeSvihKomp;
	public CharField oznElUstNast;
	public DecimalField ECTSBod;

	public PredWrapper pred;

	public IzvPredLookupWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvPredLookupTable());

		// The parent receives this wrapper as its child together with the caller's constraint, so
		// any further expansion under pred follows the same rules.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkIzvPredLookupPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form named izvPredLookup. No no-argument form exists here, so callers must pass a
	 * constraint, even if it is null.
	 */
	public IzvPredLookupWrapper(RowWrapperExpandConstraint constraint) {
		this("izvPredLookup", null, null, null, constraint);
	}
}
