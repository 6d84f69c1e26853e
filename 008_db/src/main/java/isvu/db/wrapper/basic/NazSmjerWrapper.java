/*
 * Maps one nazSmjer row and, subject to the expand constraint, attaches smjer and padezJezik
 * parent wrappers in that order. Every parent gets this wrapper as its child and the same
 * constraint and connection, so a single constraint bounds the whole expanded tree. The QBE
 * manager, references and default order are created only after both expansion attempts.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazSmjer. Its parents smjer and padezJezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NazSmjerWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazSmjer;

	public SmjerWrapper smjer;
	public PadezJezikWrapper padezJezik;

	public NazSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazSmjerTable());

		// smjer is tried before padezJezik. When the constraint refuses either one, its field
		// stays null and the matching foreign-key link is skipped.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNazSmjerSmjer");
		}
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazSmjerPadezJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Supplies the name nazSmjer with no child, toolkit or connection.
	 */
	public NazSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("nazSmjer", null, null, null, constraint);
	}

	/**
	 * Like the constructor above, but it also passes a null constraint.
	 */
	public NazSmjerWrapper() {
		this("nazSmjer", null, null, null, null);
	}
}
