/*
 * Builds a row wrapper for one table and, when the expand constraint allows, one parent wrapper
 * smjer linked through a named foreign key. The query-by-example, reference and ordering setup
 * follows the table and parent.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloUpisSemestarTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloUpisSemestar. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloUpisSemestarWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public SmallintField rbrElUstNastUpis;
	public SmallintField minECTSBodUpis;

	public SmjerWrapper smjer;

	public PraviloUpisSemestarWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloUpisSemestarTable());

		// The parent gets this wrapper as child and the same toolkit, connection and constraint.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPraviloUpisSemestarSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only a no-argument form exists here, so the constraint passed on is always null from this
	 * entry point.
	 */
	public PraviloUpisSemestarWrapper() {
		this("praviloUpisSemestar", null, null, null, null);
	}
}
