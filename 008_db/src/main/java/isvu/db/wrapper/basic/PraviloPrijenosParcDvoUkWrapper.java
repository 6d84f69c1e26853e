/*
 * Sets up a row wrapper for one table and, subject to the expand constraint, wrappers for its two
 * parent rows linked through named foreign keys. Each parent is built with this wrapper as child
 * and receives the same toolkit, connection and constraint. The order inside the constructor is
 * fixed: connection, child, table, parents, then query-by-example, references and default
 * ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosParcDvoUkTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcDvoUk. Its parents elUstNastVU and vrPraviloPrijenos are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosParcDvoUkWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNastUpisParc;
	public IntegerField sifVrPravilo;
	public SmallintField kolPrijenos;
	public SmallintField kolUpisParc;
	public SmallintField nastGodina;

	public ElUstNastVUWrapper elUstNastVU;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	/**
	 * The child passed in is stored before any parent exists; the parents are in turn given this
	 * object as their child.
	 */
	public PraviloPrijenosParcDvoUkWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcDvoUkTable());

		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkPraviloPrijenosParcDvoUkElUstNastVU");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloPrijenosParcDvoUkVrPraviloPrijenos");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for everything except the wrapper name, which is the table name.
	 */
	public PraviloPrijenosParcDvoUkWrapper() {
		this("praviloPrijenosParcDvoUk", null, null, null, null);
	}
}
