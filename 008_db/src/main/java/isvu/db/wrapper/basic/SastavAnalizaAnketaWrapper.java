/*
 * Wraps a row of sastavAnalizaAnketa, linking it to two element rows and one izvedbaAnketa row
 * when the constraint allows. elementNad and elementPod are both ElementWrapper instances. Because
 * continueExpand and addParentWrapper are called with different names and foreign keys for them,
 * either can be expanded alone. All parents share this wrapper as child and the caller's
 * constraint, and the QBE manager, references and default ordering are set after them.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SastavAnalizaAnketaTable;

import java.sql.Connection;

/**
 * Row wrapper for table sastavAnalizaAnketa. Its parents elementNad, elementPod and izvedbaAnketa are
 * built only where the expand constraint allows, so each may stay null.
 */
public class SastavAnalizaAnketaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElustNast;
	public IntegerField sifAnketa;
	/**
	 * sifNadElement and sifPodElement carry the same Nad and Pod parts as the two ElementWrapper
	 * parents.
	 */
	public IntegerField sifNadElement;
	public IntegerField sifPodElement;

	public ElementWrapper elementNad;
	public ElementWrapper elementPod;
	public IzvedbaAnketaWrapper izvedbaAnketa;

	public SastavAnalizaAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SastavAnalizaAnketaTable());

		if (continueExpand("elementNad", constraint)) {
			elementNad = new ElementWrapper("elementNad", this, toolkit, connection, constraint);
			addParentWrapper(elementNad, "fkSastavAnalizaAnketaElementNad");
		}
		if (continueExpand("elementPod", constraint)) {
			elementPod = new ElementWrapper("elementPod", this, toolkit, connection, constraint);
			addParentWrapper(elementPod, "fkSastavAnalizaAnketaElementPod");
		}
		if (continueExpand("izvedbaAnketa", constraint)) {
			izvedbaAnketa = new IzvedbaAnketaWrapper("izvedbaAnketa", this, toolkit, connection, constraint);
			addParentWrapper(izvedbaAnketa, "fkSastavAnalizaAnketaIzvedbaAnketa");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only top-level form, with the name sastavAnalizaAnketa and null toolkit, connection and
	 * constraint.
	 */
	public SastavAnalizaAnketaWrapper() {
		this("sastavAnalizaAnketa", null, null, null, null);
	}
}
