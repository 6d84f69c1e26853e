/*
 * Builds the wrapper for an analizaAnketaStatPod row, optionally attaching izvedbaAnketa, orgJed
 * and vrStatPod parents in that order, each under its own foreign-key name. Every parent receives
 * this wrapper as its child and the same toolkit, connection and constraint, so the constraint
 * governs expansion at each level. The QBEManager is created from this wrapper, and setReferences
 * and setDefaultOrderBy are called, only once all three checks are done.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.AnalizaAnketaStatPodTable;

import java.sql.Connection;

/**
 * Row wrapper for table analizaAnketaStatPod. Its parents izvedbaAnketa, orgJed, vrStatPod are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AnalizaAnketaStatPodWrapper extends RowWrapper {

	public IntegerField sifAnketa;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElustNast;
	public IntegerField sifOrgJed;
	public IntegerField sifVrStatPod;
	/**
	 * The only DecimalField among these wrappers; the other columns here are integer, smallint or
	 * char fields.
	 */
	public DecimalField iznos;
	public IntegerField sifVU;

	public IzvedbaAnketaWrapper izvedbaAnketa;
	public OrgJedWrapper orgJed;
	public VrStatPodWrapper vrStatPod;

	public AnalizaAnketaStatPodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AnalizaAnketaStatPodTable());

		if (continueExpand("izvedbaAnketa", constraint)) {
			// The checks are independent. For example, if continueExpand allows "orgJed" but not
			// "izvedbaAnketa", izvedbaAnketa stays null while orgJed is built.
			izvedbaAnketa = new IzvedbaAnketaWrapper("izvedbaAnketa", this, toolkit, connection, constraint);
			addParentWrapper(izvedbaAnketa, "fkAnalizaAnketaStatPodIzvedbaAnketa");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAnalizaAnketaStatPodOrgJed");
		}
		if (continueExpand("vrStatPod", constraint)) {
			vrStatPod = new VrStatPodWrapper("vrStatPod", this, toolkit, connection, constraint);
			addParentWrapper(vrStatPod, "fkAnalizaAnketaStatPodVrStatPod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AnalizaAnketaStatPodWrapper(RowWrapperExpandConstraint constraint) {
		this("analizaAnketaStatPod", null, null, null, constraint);
	}

	public AnalizaAnketaStatPodWrapper() {
		this("analizaAnketaStatPod", null, null, null, null);
	}
}
