/*
 * Wraps rows of praviloIzlazRok and, where the constraint lets it, builds orgJed as its single
 * parent, handing it this wrapper as its child. The constructor sets the name, toolkit and
 * connection, child and table, then the parent, then the QBE manager, references and default
 * order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloIzlazRokTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloIzlazRok. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloIzlazRokWrapper extends RowWrapper {

	public IntegerField sifPraviloIzlazRok;
	public CharField samoStudomat;
	public IntegerField sifVU;
	public DateField datumRokOd;
	public DateField datumRokDo;
	public SmallintField maxBrIzlazRok;
	public CharField opisPraviloIzlazRok;

	public OrgJedWrapper orgJed;

	public PraviloIzlazRokWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloIzlazRokTable());

		// If the constraint stops orgJed, the field stays null and only this table's own fields
		// remain.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPraviloIzlazRokOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Starts a top-level wrapper named praviloIzlazRok with null child, toolkit and connection.
	 */
	public PraviloIzlazRokWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloIzlazRok", null, null, null, constraint);
	}
}
