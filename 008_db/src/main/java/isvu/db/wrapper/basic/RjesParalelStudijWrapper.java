/*
 * Wraps one row of table rjesParalelStudij, four typed column fields, with an optional
 * UpisGodineWrapper parent reached through fkRjesParalelStudijUpisGodine.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RjesParalelStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesParalelStudij. Its parent upisGodine is built only where the expand
 * constraint allows, so it may stay null.
 */
public class RjesParalelStudijWrapper extends RowWrapper {

	public IntegerField sifUpGod;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField genBrojRjesenje;

	public UpisGodineWrapper upisGodine;

	public RjesParalelStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesParalelStudijTable());

		// The parent gets this wrapper as its child and the same constraint, so that constraint
		// also decides any further expansion above upisGodine.
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkRjesParalelStudijUpisGodine");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors fix the name "rjesParalelStudij" and leave toolkit, connection and
	 * child null. They differ only in whether a constraint is passed.
	 */
	public RjesParalelStudijWrapper() {
		this("rjesParalelStudij", null, null, null, null);
	}

	public RjesParalelStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesParalelStudij", null, null, null, constraint);
	}
}
