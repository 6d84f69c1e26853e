/*
 * Wraps a row of sastavAnalizaAnketaStatPod with up to three parents: element, izvedbaAnketa and
 * vrStatPod. For each parent, the constructor asks continueExpand with that parent's name. If
 * allowed, it builds the parent with this wrapper as its child and the same constraint, then
 * registers it under its foreign key. The QBE manager, references and default ordering come last,
 * once the set of parents is final.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SastavAnalizaAnketaStatPodTable;

import java.sql.Connection;

/**
 * Row wrapper for table sastavAnalizaAnketaStatPod. Its parents element, izvedbaAnketa and vrStatPod
 * are built only where the expand constraint allows, so each may stay null.
 */
public class SastavAnalizaAnketaStatPodWrapper extends RowWrapper {

	/**
	 * Of these six fields, sifVrStatPod takes the place of SastavAnalizaAnketaWrapper's
	 * sifPodElement. The other five have the same names and types there.
	 */
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElustNast;
	public IntegerField sifAnketa;
	public IntegerField sifNadElement;
	public IntegerField sifVrStatPod;

	public ElementWrapper element;
	public IzvedbaAnketaWrapper izvedbaAnketa;
	public VrStatPodWrapper vrStatPod;

	public SastavAnalizaAnketaStatPodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SastavAnalizaAnketaStatPodTable());

		if (continueExpand("element", constraint)) {
			element = new ElementWrapper("element", this, toolkit, connection, constraint);
			addParentWrapper(element, "fkSastavAnalizaAnketaStatPodElement");
		}
		if (continueExpand("izvedbaAnketa", constraint)) {
			izvedbaAnketa = new IzvedbaAnketaWrapper("izvedbaAnketa", this, toolkit, connection, constraint);
			addParentWrapper(izvedbaAnketa, "fkSastavAnalizaAnketaStatPodIzvedbaAnketa");
		}
		if (continueExpand("vrStatPod", constraint)) {
			vrStatPod = new VrStatPodWrapper("vrStatPod", this, toolkit, connection, constraint);
			addParentWrapper(vrStatPod, "fkSastavAnalizaAnketaStatPodVrStatPod");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only top-level form; no constructor takes a constraint alone, so a caller
	 * needing one must use the five-argument constructor.
	 */
	public SastavAnalizaAnketaStatPodWrapper() {
		this("sastavAnalizaAnketaStatPod", null, null, null, null);
	}
}
