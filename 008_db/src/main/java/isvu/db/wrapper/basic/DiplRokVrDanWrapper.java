/*
 * Wraps a row of DiplRokVrDanTable and may attach two parents, diplVrDan and diplRok. Each parent
 * is built with this wrapper as its child, through the same toolkit, connection and constraint.
 * The parents are registered under fkDiplRokVrDanDiplVrDan and fkDiplRokVrDanDiplRok before the
 * QBE manager, references and default order-by are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.DiplRokVrDanTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplRokVrDan. Its parents diplVrDan and diplRok are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DiplRokVrDanWrapper extends RowWrapper {

	public IntegerField sifDiplVrDan;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public DateField datumDiplRok;
	public DateField datumDiplVrDan;
	public TimestampField vrijemeDiplVrDan;

	public DiplVrDanWrapper diplVrDan;
	public DiplRokWrapper diplRok;

	public DiplRokVrDanWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplRokVrDanTable());

		if (continueExpand("diplVrDan", constraint)) {
			// The parent is a DiplVrDanWrapper, which has no parents of its own, so expansion ends
			// here on this branch.
			diplVrDan = new DiplVrDanWrapper("diplVrDan", this, toolkit, connection, constraint);
			addParentWrapper(diplVrDan, "fkDiplRokVrDanDiplVrDan");
		}
		if (continueExpand("diplRok", constraint)) {
			// DiplRokWrapper goes on to expand smjer and orgJed under the same constraint, so this
			// branch can reach further than the diplVrDan one.
			diplRok = new DiplRokWrapper("diplRok", this, toolkit, connection, constraint);
			addParentWrapper(diplRok, "fkDiplRokVrDanDiplRok");
		}

		// Comes after both parent branches, so it sees whichever of the two parents were attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplRokVrDanWrapper(RowWrapperExpandConstraint constraint) {
		// Delegates with the name diplRokVrDan and a null child, toolkit and connection.
		this("diplRokVrDan", null, null, null, constraint);
	}

	public DiplRokVrDanWrapper() {
		this("diplRokVrDan", null, null, null, null);
	}
}
