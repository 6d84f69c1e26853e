/*
 * Maps rows of granicaBodSmjerGlava, which carry two academic-year columns and a flag column, and
 * can join their orgJed row. Setup follows one fixed order: toolkit and connection, child link,
 * table, optional parent, then query-by-example, references and default ordering. Three
 * constructors cover a full call, a constraint-only root and a bare root.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.GranicaBodSmjerGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table granicaBodSmjerGlava. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class GranicaBodSmjerGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;
	public SmallintField akGodina2;
	public CharField oznZakljucan;

	public OrgJedWrapper orgJed;

	public GranicaBodSmjerGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GranicaBodSmjerGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkGranicaBodSmjerGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Roots a wrapper tree at this table while still letting the caller limit which parents
	 * expand.
	 */
	public GranicaBodSmjerGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("granicaBodSmjerGlava", null, null, null, constraint);
	}

	/**
	 * With a null constraint, whether orgJed is built is left to what continueExpand does with
	 * null.
	 */
	public GranicaBodSmjerGlavaWrapper() {
		this("granicaBodSmjerGlava", null, null, null, null);
	}
}
