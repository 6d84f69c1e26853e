/*
 * Maps one row of zahtjevObradaAnkete, including a query-computed akGodina2 and at most one
 * parent, orgJed. The constructor order is the same as in the other wrappers: table, extra field,
 * parent, then the QBE manager, references and default order. The two short constructors differ
 * only in whether a constraint is passed.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.ZahtjevObradaAnketeTable;

import java.sql.Connection;

/**
 * Row wrapper for table zahtjevObradaAnkete. Its parent orgJed is built only where the expand
 * constraint allows, so it may stay null.
 */
public class ZahtjevObradaAnketeWrapper extends RowWrapper {

	public IntegerField sifZahtjevOA;
	public SmallintField akGodina;
	public CharField login_name;
	public CharField login_namePonistio;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifAnketa;
	public IntegerField sifOrgJed;
	public CharField statusZahtjevOA;
	public TimestampField vrijemePonistenja;
	public TimestampField vrijemePostavljanja;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;

	public ZahtjevObradaAnketeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZahtjevObradaAnketeTable());

		// read-only: the academic year after akGodina, so that the year shows as a pair
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// The database adds 1 to akGodina for each row, so an akGodina of 100 reads back as 101
		// and a NULL stays NULL. No Java code sets this field.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		// When continueExpand refuses "orgJed", the field stays null and the
		// fkZahtjevObradaAnketeOrgJed foreign key is not used to attach a parent.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkZahtjevObradaAnketeOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint, so which parent gets built is left to continueExpand.
	 */
	public ZahtjevObradaAnketeWrapper() {
		this("zahtjevObradaAnkete", null, null, null, null);
	}

	public ZahtjevObradaAnketeWrapper(RowWrapperExpandConstraint constraint) {
		this("zahtjevObradaAnkete", null, null, null, constraint);
	}
}
