/*
 * Wraps a row of skola with two optional parents, mjesto and skolaPreth. skolaPreth is itself a
 * SkolaWrapper, so the constructor recurses into its own class. To bound that recursion, it makes
 * a fixed constraint, cycle, and requires both the caller's constraint and cycle to allow
 * skolaPreth, while mjesto needs only the caller's. The QBE manager, references and default
 * ordering are set after the parents.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SkolaTable;

import java.sql.Connection;

/**
 * Row wrapper for table skola. Its parents mjesto and skolaPreth are built only where the expand
 * constraint allows, so each may stay null.
 */
public class SkolaWrapper extends RowWrapper {

	public IntegerField sifSkola;
	public CharField nazSkola;
	public CharField oznDrzava;
	public CharField postOzn;
	public IntegerField sifSkolaPreth;
	public CharField ulicaBr;
	public CharField oznVrSkola;

	public MjestoWrapper mjesto;
	public SkolaWrapper skolaPreth;

	public SkolaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SkolaTable());

		// skolaPreth leads back to this wrapper; only their first level is built, also under a
		// caller's constraint, so the tree ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//skolaPreth/*");
		// With no caller constraint, cycle is used for both checks, so mjesto is also decided by
		// cycle rather than by null.
		if (constraint == null) {
			constraint = cycle;
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkSkolaMjesto");
		}
		if (continueExpand("skolaPreth", constraint) && continueExpand("skolaPreth", cycle)) {
			// The nested wrapper gets the caller's constraint, or cycle when none was given, and
			// builds a new cycle of its own.
			skolaPreth = new SkolaWrapper("skolaPreth", this, toolkit, connection, constraint);
			addParentWrapper(skolaPreth, "fkSkolaSkolaPreth");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only top-level constructor; null may be passed, and it is then replaced by cycle
	 * as above.
	 */
	public SkolaWrapper(RowWrapperExpandConstraint constraint) {
		this("skola", null, null, null, constraint);
	}
}
