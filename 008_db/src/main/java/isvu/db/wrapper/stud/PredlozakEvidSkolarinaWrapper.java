/*
 * Wraps a row of predlozakEvidSkolarina and, when the constraint allows, its
 * predlozakEvidSkolarinaGlava parent. That parent is built with this wrapper as child and the same
 * toolkit, connection and constraint, so it may go on to build its own orgJed. Setup ends with the
 * QBE manager, references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PredlozakEvidSkolarinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table predlozakEvidSkolarina. Its parents predlozakEvidSkolarinaGlava are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PredlozakEvidSkolarinaWrapper extends RowWrapper {

	/**
	 * akGodina, sifVU and brojRata also appear in PredlozakEvidSkolarinaGlavaWrapper; rbrRate and
	 * datumRate have no match there.
	 */
	public SmallintField akGodina;
	public SmallintField rbrRate;
	public IntegerField sifVU;
	public SmallintField brojRata;
	public DateField datumRate;

	public PredlozakEvidSkolarinaGlavaWrapper predlozakEvidSkolarinaGlava;

	public PredlozakEvidSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredlozakEvidSkolarinaTable());

		if (continueExpand("predlozakEvidSkolarinaGlava", constraint)) {
			predlozakEvidSkolarinaGlava = new PredlozakEvidSkolarinaGlavaWrapper("predlozakEvidSkolarinaGlava", this, toolkit, connection, constraint);
			addParentWrapper(predlozakEvidSkolarinaGlava, "fkPredlozakEvidSkolarinaPredlozakEvidSkolarinaGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredlozakEvidSkolarinaWrapper(RowWrapperExpandConstraint constraint) {
		this("predlozakEvidSkolarina", null, null, null, constraint);
	}
}
