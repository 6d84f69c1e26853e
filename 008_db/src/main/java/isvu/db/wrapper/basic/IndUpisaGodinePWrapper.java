/*
 * Maps rows of indUpisaGodineP and can join the indUpis row that its sifIndUpis column points to.
 * The constructor binds the table, builds the indUpis parent when the constraint allows, and then
 * sets up query-by-example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IndUpisaGodinePTable;

import java.sql.Connection;

/**
 * Row wrapper for table indUpisaGodineP. Its parents indUpis are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IndUpisaGodinePWrapper extends RowWrapper {

	public SmallintField sifIndUpis;
	public CharField sifIndikatoraUpisa;
	public CharField opisIndikatora;
	public CharField pravoPrehrane;

	public IndUpisWrapper indUpis;

	public IndUpisaGodinePWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IndUpisaGodinePTable());

		// If the constraint blocks this path, indUpis stays null and only this table's own columns
		// are available.
		if (continueExpand("indUpis", constraint)) {
			indUpis = new IndUpisWrapper("indUpis", this, toolkit, connection, constraint);
			addParentWrapper(indUpis, "fkIndUpisaGodinePIndUpis");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short form; callers needing a constraint use the five-argument constructor.
	 */
	public IndUpisaGodinePWrapper() {
		this("indUpisaGodineP", null, null, null, null);
	}
}
