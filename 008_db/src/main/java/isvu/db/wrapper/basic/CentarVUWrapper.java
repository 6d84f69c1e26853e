/*
 * Builds the wrapper for table centarVU, which has two optional parents, orgJed and mjesto. Each
 * allowed parent takes this wrapper as its child and the shared constraint, so it may expand
 * further, and is attached under its foreign key. The query-by-example manager, references and
 * ordering are set up last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CentarVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table centarVU. Its parents orgJed and mjesto are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CentarVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField oznCentarVU;
	public CharField nazCentarVU;
	public CharField udaljenOdVU;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField ulicaBr;

	/**
	 * For example, allowing mjesto but not orgJed builds only MjestoWrapper, linked through
	 * fkCentarVUMjesto.
	 */
	public OrgJedWrapper orgJed;
	public MjestoWrapper mjesto;

	public CentarVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CentarVUTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkCentarVUOrgJed");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkCentarVUMjesto");
		}

		// This must follow both parent blocks, so the setup works on the final parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut constructor here; it always requires an explicit constraint and
	 * leaves the child, toolkit and connection null.
	 */
	public CentarVUWrapper(RowWrapperExpandConstraint constraint) {
		this("centarVU", null, null, null, constraint);
	}
}
