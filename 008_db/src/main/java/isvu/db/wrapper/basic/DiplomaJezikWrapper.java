/*
 * Wraps a row of DiplomaJezikTable and may attach jezik and vrDokum as parents, joined through
 * fkDiplomaJezikJezik and fkDiplomaJezikVrDokum. The main constructor sets toolkit, connection,
 * child and table, handles the parents, then sets the QBE manager, references and default
 * order-by. Only the full and the no-argument constructors exist, so a top-level caller cannot
 * pass a constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplomaJezikTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplomaJezik. Its parents jezik and vrDokum are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DiplomaJezikWrapper extends RowWrapper {

	public IntegerField sifDiplomaJezik;
	public CharField oznJezik;
	public SmallintField sifVrDokum;
	public LongvarcharField XSL;

	public JezikWrapper jezik;
	public VrDokumWrapper vrDokum;

	public DiplomaJezikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplomaJezikTable());

		if (continueExpand("jezik", constraint)) {
			// Each parent gets this wrapper as its child and the same toolkit, connection and
			// constraint.
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkDiplomaJezikJezik");
		}
		if (continueExpand("vrDokum", constraint)) {
			// Checked after jezik, so when both are allowed vrDokum is added second.
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkDiplomaJezikVrDokum");
		}

		// Runs after the parents are handled.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplomaJezikWrapper() {
		// Passes a null constraint and no child, toolkit or connection, so both parents depend on
		// continueExpand alone.
		this("diplomaJezik", null, null, null, null);
	}
}
