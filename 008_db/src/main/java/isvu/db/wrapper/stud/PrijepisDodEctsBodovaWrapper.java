/*
 * Wraps a row of prijepisDodEctsBodova with no parent wrappers and no extra fields. The
 * constructor binds the toolkit, connection, child and table, and then sets the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrijepisDodEctsBodovaTable;

import java.sql.Connection;

/**
 * Row wrapper for table prijepisDodEctsBodova.
 */
public class PrijepisDodEctsBodovaWrapper extends RowWrapper {

	public SmallintField rbrEcts;
	public DecimalField ectsBod;
	public CharField kratOcjena;
	public CharField naziv;
	public CharField nazOcjena;
	public CharField ulaziProsjek;

	public PrijepisDodEctsBodovaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijepisDodEctsBodovaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form; the constraint is null and there are no parents to expand.
	 */
	public PrijepisDodEctsBodovaWrapper() {
		this("prijepisDodEctsBodova", null, null, null, null);
	}
}
