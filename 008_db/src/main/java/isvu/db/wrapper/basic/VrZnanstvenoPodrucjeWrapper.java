/*
 * Wraps a vrZnanstvenoPodrucje row that also holds sifNadVrZnanstvenoPodrucje. Its one parent,
 * attached through fkVrZnanstvenoPodrucjeVrZnanstvenoPodrucje, is again a
 * VrZnanstvenoPodrucjeWrapper, so each constructor call would build another without a limit. A
 * fixed path constraint named cycle bounds that self-reference on every construction.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrZnanstvenoPodrucjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrZnanstvenoPodrucje. Its parents vrZnanstvenoPodrucje are built only
 * where the expand constraint allows, so each may stay null.
 */
public class VrZnanstvenoPodrucjeWrapper extends RowWrapper {

	public IntegerField sifVrZnanstvenoPodrucje;
	public CharField nazVrZnanstvenoPodrucje;
	public IntegerField sifNadVrZnanstvenoPodrucje;

	public VrZnanstvenoPodrucjeWrapper vrZnanstvenoPodrucje;

	public VrZnanstvenoPodrucjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrZnanstvenoPodrucjeTable());

		// vrZnanstvenoPodrucje leads back to this wrapper; only its first level is built, also
		// under a caller's constraint (also where this wrapper has the same name), so the tree
		// ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//vrZnanstvenoPodrucje/vrZnanstvenoPodrucje/*");
		// A null constraint is replaced by cycle, so the parent, and any level above it, receives
		// a non-null constraint; a caller's own constraint is passed on unchanged.
		if (constraint == null) {
			constraint = cycle;
		}
		// Both tests must pass, so a caller's constraint can only narrow what cycle allows, never
		// widen it.
		if (continueExpand("vrZnanstvenoPodrucje", constraint) && continueExpand("vrZnanstvenoPodrucje", cycle)) {
			vrZnanstvenoPodrucje = new VrZnanstvenoPodrucjeWrapper("vrZnanstvenoPodrucje", this, toolkit, connection, constraint);
			addParentWrapper(vrZnanstvenoPodrucje, "fkVrZnanstvenoPodrucjeVrZnanstvenoPodrucje");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrZnanstvenoPodrucje; its null constraint becomes cycle in the
	 * constructor.
	 */
	public VrZnanstvenoPodrucjeWrapper() {
		this("vrZnanstvenoPodrucje", null, null, null, null);
	}
}
