/*
 * Wraps a row of sastavAnketa with two optional parents of the same class, elementNad and
 * elementPod, each joined through its own foreign key. The constructor sets the toolkit,
 * connection, child link and table. It asks continueExpand separately for each name, so one
 * element can be built without the other. It finishes with the QBE manager, references and default
 * ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SastavAnketaTable;

import java.sql.Connection;

/**
 * Row wrapper for table sastavAnketa. Its parents elementNad and elementPod are built only where the
 * expand constraint allows, so each may stay null.
 */
public class SastavAnketaWrapper extends RowWrapper {

	/**
	 * Unlike SastavAnalizaAnketaWrapper, this row has no akGodina or sifAnketa and no
	 * izvedbaAnketa parent. It holds only rbrElement, the two element codes and prefiks.
	 */
	public SmallintField rbrElement;
	public IntegerField sifNadElement;
	public IntegerField sifPodElement;
	public CharField prefiks;

	public ElementWrapper elementNad;
	public ElementWrapper elementPod;

	public SastavAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SastavAnketaTable());

		if (continueExpand("elementNad", constraint)) {
			elementNad = new ElementWrapper("elementNad", this, toolkit, connection, constraint);
			addParentWrapper(elementNad, "fkSastavAnketaElementNad");
		}
		if (continueExpand("elementPod", constraint)) {
			elementPod = new ElementWrapper("elementPod", this, toolkit, connection, constraint);
			addParentWrapper(elementPod, "fkSastavAnketaElementPod");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SastavAnketaWrapper() {
		this("sastavAnketa", null, null, null, null);
	}
}
