/*
 * Builds the wrapper for an AAIPovezanost row with up to four parents, each attached only if
 * continueExpand allows its name. Two parents are OrgJedWrapper objects under different names and
 * foreign keys. AAIPovezanostGlava, built with the same constraint, can itself attach orgJed and
 * AAIVrstaPovezanost, so an unrestricted expansion builds those two at two levels. The QBEManager
 * and the reference and order-by setup run after all parents are attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AAIPovezanostTable;

import java.sql.Connection;

/**
 * Row wrapper for table AAIPovezanost. Its parents orgJed, orgJedZZ, AAIVrstaPovezanost and
 * AAIPovezanostGlava are built only where the expand constraint allows, so each may stay null.
 */
public class AAIPovezanostWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifVrPovezanost;
	public CharField AAIkorisnickaOznaka;
	public CharField temeljnaPovezanost;
	public DateField datIstekaTemPov;
	public IntegerField sifVUZaZahtjev;

	public OrgJedWrapper orgJed;
	/**
	 * A second OrgJedWrapper, separate from orgJed, keyed by the name "orgJedZZ" and
	 * fkAAIPovezanostOrgJedZZ.
	 */
	public OrgJedWrapper orgJedZZ;
	public AAIVrstaPovezanostWrapper AAIVrstaPovezanost;
	public AAIPovezanostGlavaWrapper AAIPovezanostGlava;

	public AAIPovezanostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIPovezanostTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAAIPovezanostOrgJed");
		}
		if (continueExpand("orgJedZZ", constraint)) {
			orgJedZZ = new OrgJedWrapper("orgJedZZ", this, toolkit, connection, constraint);
			addParentWrapper(orgJedZZ, "fkAAIPovezanostOrgJedZZ");
		}
		if (continueExpand("AAIVrstaPovezanost", constraint)) {
			AAIVrstaPovezanost = new AAIVrstaPovezanostWrapper("AAIVrstaPovezanost", this, toolkit, connection, constraint);
			addParentWrapper(AAIVrstaPovezanost, "fkAAIPovezanostAAIVrstaPovezanost");
		}
		if (continueExpand("AAIPovezanostGlava", constraint)) {
			// This parent is built with the same constraint, so its own constructor decides
			// whether its orgJed and AAIVrstaPovezanost parents appear.
			AAIPovezanostGlava = new AAIPovezanostGlavaWrapper("AAIPovezanostGlava", this, toolkit, connection, constraint);
			addParentWrapper(AAIPovezanostGlava, "fkAAIPovezanostAAIPovezanostGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Keeps only the constraint; child, toolkit and connection are null.
	 */
	public AAIPovezanostWrapper(RowWrapperExpandConstraint constraint) {
		this("AAIPovezanost", null, null, null, constraint);
	}

	public AAIPovezanostWrapper() {
		this("AAIPovezanost", null, null, null, null);
	}
}
