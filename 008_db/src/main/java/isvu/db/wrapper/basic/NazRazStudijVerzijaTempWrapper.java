/*
 * Maps one nazRazStudijVerzijaTemp row and, subject to the expand constraint, hangs two parent
 * wrappers off it: padezJezik and razStudijVerzija. Each parent is built with this wrapper as its
 * child and the same constraint, so one constraint bounds the whole tree. The QBE manager,
 * references and default order are set last, after both expansion attempts.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazRazStudijVerzijaTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazRazStudijVerzijaTemp. Its parents padezJezik are built only where the
 * expand constraint allows, so each may stay null.
 */
public class NazRazStudijVerzijaTempWrapper extends RowWrapper {

	public CharField oznPadez;
	public SmallintField rbrVerzija;
	public SmallintField sifRazStudij;
	public CharField oznJezik;
	public CharField nazRazStudij;

	public PadezJezikWrapper padezJezik;
	public RazStudijVerzijaWrapper razStudijVerzija;

	public NazRazStudijVerzijaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazRazStudijVerzijaTempTable());

		// padezJezik is tried first, so when both expansions succeed it is registered before
		// razStudijVerzija. A refused expansion leaves the field null.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazRazStudijVerzijaTempPadezJezik");
		}
		if (continueExpand("razStudijVerzija", constraint)) {
			// Like padezJezik, this parent reuses the toolkit and connection given to this wrapper
			// rather than opening its own.
			razStudijVerzija = new RazStudijVerzijaWrapper("razStudijVerzija", this, toolkit, connection, constraint);
			addParentWrapper(razStudijVerzija, "fkNazRazStudijVerzijaTempRazStudijVerzija");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only the constraint form exists, so the wrapper is always named nazRazStudijVerzijaTemp and
	 * has no child, toolkit or connection.
	 */
	public NazRazStudijVerzijaTempWrapper(RowWrapperExpandConstraint constraint) {
		this("nazRazStudijVerzijaTemp", null, null, null, constraint);
	}
}
