/*
 * Holds one row of TjedanNastavaMLTable and attaches up to two parents: jezik, and tjedanNastava,
 * which can in turn attach its own rbrElUstNastKeyRole parent. Each level is handed this wrapper's
 * constraint, so a single constraint decides how far the tjedanNastava to rbrElUstNastKeyRole
 * chain goes.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TjedanNastavaMLTable;

import java.sql.Connection;

/**
 * Row wrapper for table napomenaTjedanNastava. Its parents jezik and tjedanNastava are built only
 * where the expand constraint allows, so each may stay null.
 */
public class TjedanNastavaMLWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	/**
	 * Besides napomena, oznJezik is the only field here that TjedanNastavaWrapper does not also
	 * declare.
	 */
	public SmallintField rbrTjedan;
	public IntegerField sifVU;
	public CharField oznJezik;
	public CharField napomena;

	public JezikWrapper jezik;
	public TjedanNastavaWrapper tjedanNastava;

	public TjedanNastavaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TjedanNastavaMLTable());

		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkTjedanNastavaMLJezik");
		}
		// With a constraint that allows tjedanNastava, this builds a TjedanNastavaWrapper, whose
		// constructor asks the same constraint about rbrElUstNastKeyRole before this constructor
		// goes on to setQBEManager.
		if (continueExpand("tjedanNastava", constraint)) {
			tjedanNastava = new TjedanNastavaWrapper("tjedanNastava", this, toolkit, connection, constraint);
			addParentWrapper(tjedanNastava, "fkTjedanNastavaMLTjedanNastava");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TjedanNastavaMLWrapper() {
		// The no-argument form passes a null constraint down the whole chain of parents.
		this("tjedanNastavaML", null, null, null, null);
	}
}
