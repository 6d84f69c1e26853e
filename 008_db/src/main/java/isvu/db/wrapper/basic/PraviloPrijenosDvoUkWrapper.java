/*
 * Defines a row wrapper over one table together with optional wrappers for its two parent rows,
 * reached through named foreign keys. The constructor's setup order is fixed: database toolkit and
 * connection, child link, table, the parents the expand constraint allows, and finally
 * query-by-example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosDvoUkTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosDvoUk. Its parents elUstNastVU, vrPraviloPrijenos are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloPrijenosDvoUkWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public IntegerField sifVrPravilo;
	public SmallintField nastGodina;
	public CharField kolPrijenos;
	public IntegerField sifVrPraviloPrijenos;

	public ElUstNastVUWrapper elUstNastVU;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	/**
	 * The toolkit, connection and constraint given here are passed unchanged to every parent this
	 * constructor builds.
	 */
	public PraviloPrijenosDvoUkWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosDvoUkTable());

		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkPraviloPrijenosDvoUkElUstNastVU");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloPrijenosDvoUkVrPraviloPrijenos");
		}

		// Placed after both parent blocks, so these three calls run once the table and every
		// allowed parent are attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosDvoUkWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosDvoUk", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint, which reaches each continueExpand call as is.
	 */
	public PraviloPrijenosDvoUkWrapper() {
		this("praviloPrijenosDvoUk", null, null, null, null);
	}
}
