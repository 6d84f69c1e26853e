/*
 * Wraps one tekstPredlozakPoruka row of oznJezik, sifPredlozakPoruka, the template text and the
 * subject text, with optional parents jezik and predlozakPoruka. The constructor sets the
 * connection, child and table, then the parents the constraint admits, and ends with the
 * query-by-example manager, references and default order.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.TekstPredlozakPorukaTable;
import isvu.db.wrapper.basic.JezikWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table tekstPredlozakPoruka. Its parents jezik and predlozakPoruka are built only where the
 * expand constraint allows, so each may stay null.
 */
public class TekstPredlozakPorukaWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifPredlozakPoruka;
	public CharField tekstPredlozakPoruka;
	public CharField tekstSubject;

	public JezikWrapper jezik;
	public PredlozakPorukaWrapper predlozakPoruka;

	public TekstPredlozakPorukaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TekstPredlozakPorukaTable());

		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkTekstPredlozakPorukaJezik");
		}
		// predlozakPoruka builds no parents, so the tree stops there, while jezik may expand
		// further under the same constraint.
		if (continueExpand("predlozakPoruka", constraint)) {
			predlozakPoruka = new PredlozakPorukaWrapper("predlozakPoruka", this, toolkit, connection, constraint);
			addParentWrapper(predlozakPoruka, "fkTekstPredlozakPorukaPredlozakPoruka");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TekstPredlozakPorukaWrapper() {
		// The only shorthand constructor passes a null constraint; a caller that needs a specific
		// constraint must use the five-argument form.
		this("tekstPredlozakPoruka", null, null, null, null);
	}
}
