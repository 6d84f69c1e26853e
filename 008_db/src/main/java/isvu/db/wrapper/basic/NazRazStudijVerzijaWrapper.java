/*
 * Maps one nazRazStudijVerzija row into the wrapper framework with no parent wrappers. The
 * constraint argument is therefore unused here, and construction is just database access, child
 * link, table, and then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazRazStudijVerzijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazRazStudijVerzija, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazRazStudijVerzijaWrapper extends RowWrapper {

	public SmallintField sifRazStudij;
	public SmallintField rbrVerzija;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazRazStudij;

	public NazRazStudijVerzijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazRazStudijVerzijaTable());

		// This step follows setTable so the manager is built over a wrapper that already has its
		// table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Names the wrapper nazRazStudijVerzija and leaves child, toolkit and connection null.
	 */
	public NazRazStudijVerzijaWrapper(RowWrapperExpandConstraint constraint) {
		this("nazRazStudijVerzija", null, null, null, constraint);
	}
}
