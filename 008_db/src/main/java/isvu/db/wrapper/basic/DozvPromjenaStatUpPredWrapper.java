/*
 * Maps a dozvPromjenaStatUpPred row, two smallint keys and a text field, to typed fields, and can
 * join a statUpPred wrapper for each key. Both parents share the class StatUpPredWrapper but are
 * separate instances with their own names and foreign keys. One can therefore be expanded while
 * the other stays null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DozvPromjenaStatUpPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table dozvPromjenaStatUpPred. Its parents statUpPredStari, statUpPredNovi are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DozvPromjenaStatUpPredWrapper extends RowWrapper {

	public SmallintField sifStatUpPredStari;
	public SmallintField sifStatUpPredNovi;
	public CharField opisUvjetPromjena;

	public StatUpPredWrapper statUpPredStari;
	public StatUpPredWrapper statUpPredNovi;

	public DozvPromjenaStatUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvPromjenaStatUpPredTable());

		if (continueExpand("statUpPredStari", constraint)) {
			statUpPredStari = new StatUpPredWrapper("statUpPredStari", this, toolkit, connection, constraint);
			// Example: a constraint that permits only statUpPredNovi skips this branch, leaves
			// statUpPredStari null and registers just fkDozvPromjenaStatUpPredStatUpPredNovi.
			addParentWrapper(statUpPredStari, "fkDozvPromjenaStatUpPredStatUpPredStari");
		}
		if (continueExpand("statUpPredNovi", constraint)) {
			statUpPredNovi = new StatUpPredWrapper("statUpPredNovi", this, toolkit, connection, constraint);
			addParentWrapper(statUpPredNovi, "fkDozvPromjenaStatUpPredStatUpPredNovi");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvPromjenaStatUpPredWrapper(RowWrapperExpandConstraint constraint) {
		this("dozvPromjenaStatUpPred", null, null, null, constraint);
	}

	public DozvPromjenaStatUpPredWrapper() {
		// All four arguments are null, so which parents exist rests on how continueExpand treats a
		// null constraint.
		this("dozvPromjenaStatUpPred", null, null, null, null);
	}
}
