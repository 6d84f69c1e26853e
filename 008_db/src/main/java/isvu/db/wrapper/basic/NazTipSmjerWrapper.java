/*
 * Maps one nazTipSmjer row and, where the expand constraint allows, attaches tipSmjer and
 * padezJezik parent wrappers. Each parent is built with this wrapper as its child and the same
 * constraint, toolkit and connection. The QBE manager, references and default order are set last,
 * after both expansion attempts have finished.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazTipSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazTipSmjer, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazTipSmjerWrapper extends RowWrapper {

	public SmallintField sifTipSmjer;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazTipSmjer;

	public TipSmjerWrapper tipSmjer;
	public PadezJezikWrapper padezJezik;

	public NazTipSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazTipSmjerTable());

		// tipSmjer is tried first and padezJezik second. A refused expansion leaves that field
		// null and skips its foreign-key link.
		if (continueExpand("tipSmjer", constraint)) {
			tipSmjer = new TipSmjerWrapper("tipSmjer", this, toolkit, connection, constraint);
			addParentWrapper(tipSmjer, "fkNazTipSmjerTipSmjer");
		}
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazTipSmjerPadezJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Gives the wrapper the name nazTipSmjer and leaves child, toolkit and connection null.
	 */
	public NazTipSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("nazTipSmjer", null, null, null, constraint);
	}

	/**
	 * Identical to the constructor above except that the constraint is null as well.
	 */
	public NazTipSmjerWrapper() {
		this("nazTipSmjer", null, null, null, null);
	}
}
