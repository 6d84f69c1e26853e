/*
 * Maps one nazRazinaHKO row into the wrapper framework with no parent links. Because nothing is
 * expanded, the constraint passed to the constructor is never used here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazRazinaHKOTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazRazinaHKO, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazRazinaHKOWrapper extends RowWrapper {

	public SmallintField sifRazinaHKO;
	public CharField oznJezik;
	public CharField nazRazinaHKO;

	public NazRazinaHKOWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazRazinaHKOTable());

		// Runs only after setTable, so the QBE manager, references and default order all apply to
		// the nazRazinaHKO table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the sole convenience constructor, and it always supplies the name nazRazinaHKO with
	 * null child, toolkit and connection.
	 */
	public NazRazinaHKOWrapper(RowWrapperExpandConstraint constraint) {
		this("nazRazinaHKO", null, null, null, constraint);
	}
}
