/*
 * Wraps one row of its table for the framework's query and edit code, with one optional parent and
 * a derived year field. The long constructor sets toolkit, connection, child and table, registers
 * akGodina2, builds upisGodine if the constraint allows it, and sets the query-by-example manager,
 * references and default order last. akGodina2 is filled by fillUnboundWrapperFields from
 * akGodina.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.RjesParalelStudijTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table rjesParalelStudij. Its parents upisGodine are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RjesParalelStudijWrapper extends RowWrapper {

	public IntegerField sifUpGod;
	public DateField datumRjesenje;
	public CharField brojRjesenje;
	public CharField genBrojRjesenje;
	public SmallintField akGodina;
	public SmallintField akGodina2;

	public UpisGodineWrapper upisGodine;

	public RjesParalelStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesParalelStudijTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("upisGodine", constraint)) {
			// The parent gets this wrapper as its child and the same constraint, which therefore
			// also bounds how deep it expands.
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkRjesParalelStudijUpisGodine");
		}

		// Set after the parent is registered, so the manager is built over the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesParalelStudijWrapper(RowWrapperExpandConstraint constraint) {
		// A top-level wrapper: no child, toolkit or connection, passed on as null to the parent.
		this("rjesParalelStudij", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// Example: akGodina 2021 yields akGodina2 2022; with akGodina null, akGodina2 keeps its
		// old value.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
