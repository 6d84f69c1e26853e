/*
 * Wraps one table as a row with a single optional parent, elUstNastVU, linked through a named
 * foreign key when the expand constraint allows. Setup order: toolkit and connection, child link,
 * table, parent, then query-by-example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloRaspTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloRasp. Its parent elUstNastVU is built only where the expand constraint
 * allows, so it may stay null.
 */
public class PraviloRaspWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifPravilo;
	public CharField opisPravila;

	public ElUstNastVUWrapper elUstNastVU;

	public PraviloRaspWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloRaspTable());

		// If refused, elUstNastVU is neither built nor registered and stays null.
		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkPraviloRaspElUstNastVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short forms use the table name as wrapper name and leave child, toolkit and connection
	 * null; only the second keeps a constraint.
	 */
	public PraviloRaspWrapper() {
		this("praviloRasp", null, null, null, null);
	}

	public PraviloRaspWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloRasp", null, null, null, constraint);
	}
}
