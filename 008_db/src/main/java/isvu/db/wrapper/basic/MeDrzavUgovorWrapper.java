/*
 * Holds one meDrzavUgovor row and may join drzava as its parent through fkMeDrzavUgovorDrzava. The
 * constructor sets toolkit, connection, child and table, attaches the parent if the constraint
 * allows, then sets up the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.MeDrzavUgovorTable;

import java.sql.Connection;

/**
 * Row wrapper for table meDrzavUgovor. Its parents drzava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class MeDrzavUgovorWrapper extends RowWrapper {

	public IntegerField sifMeDrzavUgovor;
	public DateField datumDo;
	public DateField datumOd;
	public CharField oznDrzava;
	public CharField tekst;

	public DrzavaWrapper drzava;

	public MeDrzavUgovorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MeDrzavUgovorTable());

		// The same constraint is passed to the parent wrapper, so any expansion beyond drzava
		// follows the same rules; drzava stays null when the name is refused.
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkMeDrzavUgovorDrzava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MeDrzavUgovorWrapper(RowWrapperExpandConstraint constraint) {
		this("meDrzavUgovor", null, null, null, constraint);
	}
}
