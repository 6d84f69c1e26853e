/*
 * Builds the row wrapper for one table and, within the limits of the expand constraint, the
 * wrappers for its parents elUstNastVU and vrPraviloPrijenos. Parents are created with this object
 * as their child and the same constraint, so any nesting below them follows the same rules. Table,
 * child link and connection are set before the parents, and the query-by-example, reference and
 * ordering setup always comes last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosDvoNGTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosDvoNG. Its parents elUstNastVU, vrPraviloPrijenos are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloPrijenosDvoNGWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public IntegerField sifVrPravilo;
	public SmallintField nastGodina;
	public CharField nastGodinaPrijenos;
	public CharField kolPrijenos;
	public IntegerField sifVrPraviloPrijenos;

	public ElUstNastVUWrapper elUstNastVU;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public PraviloPrijenosDvoNGWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosDvoNGTable());

		// Building and registering share one if, so a refused parent is neither created nor linked
		// through its foreign key.
		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkPraviloPrijenosDvoNGElUstNastVU");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloPrijenosDvoNGVrPraviloPrijenos");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-of-tree form: the table name is used as the wrapper name, and child, toolkit and
	 * connection stay null.
	 */
	public PraviloPrijenosDvoNGWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosDvoNG", null, null, null, constraint);
	}

	public PraviloPrijenosDvoNGWrapper() {
		this("praviloPrijenosDvoNG", null, null, null, null);
	}
}
