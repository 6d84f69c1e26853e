/*
 * Wraps a row of DiplSmjerTable and may attach one parent, smjer, joined through fkDiplSmjerSmjer.
 * The main constructor sets toolkit, connection, child and table, handles the parent, then sets
 * the QBE manager, references and default order-by. Both short constructors delegate with the name
 * diplSmjer; they differ only in whether a constraint is passed.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplSmjer. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DiplSmjerWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastIzbor;
	public CharField stoBira;
	public CharField kolicinaBira;
	public CharField izborZakljucen;

	public SmjerWrapper smjer;

	public DiplSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplSmjerTable());

		if (continueExpand("smjer", constraint)) {
			// The same constraint goes on to the SmjerWrapper, so any parents it expands are ruled
			// by it too.
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDiplSmjerSmjer");
		}

		// Called after the parent decision, so the manager sees smjer when it was attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplSmjerWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form: no child, toolkit or connection, only the caller's constraint.
		this("diplSmjer", null, null, null, constraint);
	}

	public DiplSmjerWrapper() {
		// With a null constraint, continueExpand alone decides whether smjer is built.
		this("diplSmjer", null, null, null, null);
	}
}
