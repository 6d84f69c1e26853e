/*
 * Maps rows of nasProgPredOpt to typed fields and can link two parent wrappers, kompIzvPred and
 * nasProgSmjer, each through its own foreign-key name. The constructor keeps a fixed order:
 * toolkit and connection, child, table, the permitted parents, then the query-by-example manager,
 * references and default ordering. The last three therefore run once the full set of parents is in
 * place.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.NasProgPredOptTable;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgPredOpt. Its parents kompIzvPred and nasProgSmjer are built only
 * where the expand constraint allows, so each may stay null.
 */
public class NasProgPredOptWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField rbrIspis;
	public IntegerField sifNasProgSmjer;
	public CharField nositelji;
	public CharField opterecenje;
	public SmallintField trajeElUstNast;

	public KompIzvPredWrapper kompIzvPred;
	public NasProgSmjerWrapper nasProgSmjer;

	public NasProgPredOptWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgPredOptTable());

		// Each parent is built with this wrapper as its child and the same constraint. The
		// constraint, not this class, limits how deep the parent chain goes, and either field is
		// null when its name is not expanded.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkNasProgPredOptKompIzvPred");
		}
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkNasProgPredOptNasProgSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the wrapper name nasProgPred, with no child, toolkit or connection. The constraint
	 * still decides which parents are built.
	 */
	public NasProgPredOptWrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgPred", null, null, null, constraint);
	}
}
