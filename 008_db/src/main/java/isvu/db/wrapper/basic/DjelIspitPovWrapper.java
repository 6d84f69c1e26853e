/*
 * Wraps a row of DjelIspitPovTable and may attach three parents: terminIspitPov, vNastavnikPub and
 * ispit. Each parent is registered under fkDjelIspitPov plus its name. The main constructor sets
 * toolkit, connection, child and table first, then checks the parents in that order. Last, it sets
 * the QBE manager, references and default order-by. The two short constructors delegate with the
 * name djelIspitPov.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DjelIspitPovTable;

import java.sql.Connection;

/**
 * Row wrapper for table djelIspitPov. Its parents terminIspitPov, vNastavnikPub and ispit are
 * built only where the expand constraint allows, so each may stay null.
 */
public class DjelIspitPovWrapper extends RowWrapper {

	public SmallintField rbrIspitPov;
	public IntegerField sifTerminIspitPov;
	public CharField oznOsoba;
	public IntegerField sifAkStup;
	public IntegerField sifUstanova;
	public IntegerField sifStrucniNaziv;
	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;

	public TerminIspitPovWrapper terminIspitPov;
	public VNastavnikPubWrapper vNastavnikPub;
	public IspitWrapper ispit;

	public DjelIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DjelIspitPovTable());

		if (continueExpand("terminIspitPov", constraint)) {
			// The parent is built with this wrapper as its child, plus the same toolkit,
			// connection and constraint, so the constraint limits expansion below it too.
			terminIspitPov = new TerminIspitPovWrapper("terminIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(terminIspitPov, "fkDjelIspitPovTerminIspitPov");
		}
		if (continueExpand("vNastavnikPub", constraint)) {
			// Each parent is checked on its own, so any mix of the three may be attached; the
			// fields of those not built stay null.
			vNastavnikPub = new VNastavnikPubWrapper("vNastavnikPub", this, toolkit, connection, constraint);
			addParentWrapper(vNastavnikPub, "fkDjelIspitPovVNastavnikPub");
		}
		if (continueExpand("ispit", constraint)) {
			// Checked last, so when all three are allowed ispit is the third parent added.
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkDjelIspitPovIspit");
		}

		// Created after all three parent branches, so the manager sees whichever parents were
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DjelIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with only the caller's constraint.
		this("djelIspitPov", null, null, null, constraint);
	}

	public DjelIspitPovWrapper() {
		// With a null constraint, continueExpand alone decides on each of the three parents.
		this("djelIspitPov", null, null, null, null);
	}
}
