/*
 * Binds the supplementXml table to a row wrapper with key fields sifVU, sifSmjer and oznJezik, a
 * long-text xml column, and two optional parents, jezik and smjer. The constructor attaches each
 * parent the constraint allows under its foreign-key name. Each parent gets this wrapper as its
 * child and the same toolkit, connection and constraint. The constructor then builds the
 * QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SupplementXmlTable;

import java.sql.Connection;

/**
 * Row wrapper for table supplementXml. Its parents jezik and smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class SupplementXmlWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public CharField oznJezik;
	/**
	 * This column is declared as a LongvarcharField, unlike the CharField text columns of the
	 * supplementSmjer wrappers.
	 */
	public LongvarcharField xml;

	public JezikWrapper jezik;
	public SmjerWrapper smjer;

	public SupplementXmlWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SupplementXmlTable());

		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkSupplementXmlJezik");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSupplementXmlSmjer");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SupplementXmlWrapper() {
		this("supplementXml", null, null, null, null);
	}

	public SupplementXmlWrapper(RowWrapperExpandConstraint constraint) {
		this("supplementXml", null, null, null, constraint);
	}
}
