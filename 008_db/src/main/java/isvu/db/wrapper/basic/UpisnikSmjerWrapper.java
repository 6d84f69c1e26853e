/*
 * Maps one upisnikSmjer row onto typed fields, with a SmjerWrapper and a StudProgUpisnikWrapper
 * parent when the constraint allows them. Each parent gets this wrapper as its child and is
 * registered under its own key name. Query setup comes after expansion.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpisnikSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table upisnikSmjer. Its parents smjer and studProgUpisnik are built only where
 * the expand constraint allows, so each may stay null.
 */
public class UpisnikSmjerWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifStudProgUpisnik;
	public IntegerField sifVU;
	public SmallintField akGodinaOd;

	public SmjerWrapper smjer;
	public StudProgUpisnikWrapper studProgUpisnik;

	public UpisnikSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpisnikSmjerTable());

		// smjer is expanded before studProgUpisnik, and each check is independent, so either
		// parent, both or neither may end up present.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkUpisnikSmjerSmjer");
		}
		if (continueExpand("studProgUpisnik", constraint)) {
			studProgUpisnik = new StudProgUpisnikWrapper("studProgUpisnik", this, toolkit, connection, constraint);
			addParentWrapper(studProgUpisnik, "fkUpisnikSmjerStudProgUpisnik");
		}

		// Runs after expansion, so the QBEManager is created over whichever parents were accepted.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the instance name upisnikSmjer and passes no toolkit, connection or child wrapper.
	 */
	public UpisnikSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("upisnikSmjer", null, null, null, constraint);
	}
}
