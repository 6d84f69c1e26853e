/*
 * Maps one nazVrStudij row and, where the expand constraint allows, attaches vrStudij and
 * padezJezik parents. Parents are built with this wrapper as their child and the same constraint,
 * toolkit and connection. The QBE manager, references and default order are created last, so they
 * see only the parents that were actually attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazVrStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrStudij, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazVrStudijWrapper extends RowWrapper {

	public CharField oznVrStudij;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazVrStudij;

	public VrStudijWrapper vrStudij;
	public PadezJezikWrapper padezJezik;

	public NazVrStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazVrStudijTable());

		// vrStudij is tried before padezJezik. A refused expansion leaves that field null and does
		// not register its foreign-key link.
		if (continueExpand("vrStudij", constraint)) {
			vrStudij = new VrStudijWrapper("vrStudij", this, toolkit, connection, constraint);
			addParentWrapper(vrStudij, "fkNazVrStudijVrStudij");
		}
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazVrStudijPadezJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Names the wrapper nazVrStudij and passes null for child, toolkit and connection.
	 */
	public NazVrStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("nazVrStudij", null, null, null, constraint);
	}

	/**
	 * Same as the constructor above, but with a null constraint as well.
	 */
	public NazVrStudijWrapper() {
		this("nazVrStudij", null, null, null, null);
	}
}
