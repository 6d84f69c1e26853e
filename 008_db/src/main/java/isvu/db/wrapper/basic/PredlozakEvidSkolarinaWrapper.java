/*
 * Wraps a row of predlozakEvidSkolarina, with its five typed columns, and may attach one orgJed
 * parent through fkPredlozakEvidSkolarinaOrgJed. Setup follows the common order: connection and
 * child, then table, then the optional parent, then QBE manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PredlozakEvidSkolarinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table predlozakEvidSkolarina with its orgJed, as the screens here show it; its
 * parent orgJed is built only where the expand constraint allows, so it may stay null.
 */
public class PredlozakEvidSkolarinaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrRate;
	public IntegerField sifVU;
	public SmallintField brojRata;
	public DateField datumRate;

	public OrgJedWrapper orgJed;

	public PredlozakEvidSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredlozakEvidSkolarinaTable());

		// The OrgJedWrapper gets this wrapper as child and the same constraint. That constraint
		// alone decides whether it expands further.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPredlozakEvidSkolarinaOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only a no-constraint shortcut exists; to limit expansion, use the full constructor.
	 */
	public PredlozakEvidSkolarinaWrapper() {
		this("predlozakEvidSkolarina", null, null, null, null);
	}
}
