/*
 * Wraps one predlozakEPoruka row, holding a language mark, sifPotvrda, the template text and the
 * subject text. Two parents from the basic package, jezik and potvrda, are built only where the
 * constraint allows and are linked by their foreign key names. After the parents, the constructor
 * creates the query-by-example manager, sets the references and sets the default order. Two
 * shorthand constructors build a root, with or without a constraint.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.PredlozakEPorukaTable;
import isvu.db.wrapper.basic.JezikWrapper;
import isvu.db.wrapper.basic.PotvrdaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predlozakEPoruka. Its parents jezik and potvrda are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PredlozakEPorukaWrapper extends RowWrapper {

	public CharField oznJezikPoruka;
	public IntegerField sifPotvrda;
	public CharField tekstPredlozakPoruka;
	public CharField tekstSubject;

	public JezikWrapper jezik;
	public PotvrdaWrapper potvrda;

	public PredlozakEPorukaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredlozakEPorukaTable());

		// Each parent is tested on its own, so any one of them, both or neither may end up null;
		// jezik is always added before potvrda.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPredlozakEPorukaJezik");
		}
		if (continueExpand("potvrda", constraint)) {
			potvrda = new PotvrdaWrapper("potvrda", this, toolkit, connection, constraint);
			addParentWrapper(potvrda, "fkPredlozakEPorukaPotvrda");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredlozakEPorukaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: null child, toolkit and connection.
		this("predlozakEPoruka", null, null, null, constraint);
	}

	public PredlozakEPorukaWrapper() {
		// Passes a null constraint, so it is up to continueExpand what happens to each parent.
		this("predlozakEPoruka", null, null, null, null);
	}
}
