/*
 * Wraps a row of DiplRokTable and may attach smjer and orgJed as parents, joined through
 * fkDiplRokSmjer and fkDiplRokOrgJed. Parents are built first, then the QBE manager, references
 * and default order-by. Besides the full constructor, only a constraint-taking form is offered;
 * there is no no-argument constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplRokTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplRok. Its parents smjer and orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DiplRokWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public DateField datumDiplRok;

	public SmjerWrapper smjer;
	public OrgJedWrapper orgJed;

	public DiplRokWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplRokTable());

		if (continueExpand("smjer", constraint)) {
			// The parent is built with this wrapper as its child and the caller's toolkit,
			// connection and constraint unchanged.
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDiplRokSmjer");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDiplRokOrgJed");
		}

		// Runs once both optional parents have been handled.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplRokWrapper(RowWrapperExpandConstraint constraint) {
		// Builds a top-level wrapper named diplRok with no child, toolkit or connection; the
		// constraint alone decides which parents appear.
		this("diplRok", null, null, null, constraint);
	}
}
