/*
 * Wraps one row of the nazNagradaStudVU table, which holds a title per oznJezik for rows
 * identified by student, study and award fields. The constructor binds toolkit, connection, child
 * and table. It then attaches the nagradaStudVU and jezik parents the constraint allows, under
 * their foreign key names. It sets the QBE manager, references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazNagradaStudVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazNagradaStudVU. Its parents nagradaStudVU and jezik are built only where
 * the expand constraint allows, so each may stay null.
 */
public class NazNagradaStudVUWrapper extends RowWrapper {

	/**
	 * The field types follow the columns: CharField for paralelniStudij, JMBAG, oznJezik and
	 * naslovRadNagrada, SmallintField for sifSmjer and akGodinaNagrada, and IntegerField for sifVU
	 * and sifVrNagrada. This class assigns none of them.
	 */
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifVrNagrada;
	public CharField oznJezik;
	public SmallintField akGodinaNagrada;
	public CharField naslovRadNagrada;

	public NagradaStudVUWrapper nagradaStudVU;
	public JezikWrapper jezik;

	public NazNagradaStudVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazNagradaStudVUTable());

		// The parent gets this wrapper as its child and the same constraint, so that constraint
		// also governs how far nagradaStudVU's own parents expand.
		if (continueExpand("nagradaStudVU", constraint)) {
			nagradaStudVU = new NagradaStudVUWrapper("nagradaStudVU", this, toolkit, connection, constraint);
			addParentWrapper(nagradaStudVU, "fkNazNagradaStudVUNagradaStudVU");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazNagradaStudVUJezik");
		}

		// These calls follow both parent checks.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazNagradaStudVUWrapper(RowWrapperExpandConstraint constraint) {
		this("nazNagradaStudVU", null, null, null, constraint);
	}

	/**
	 * Delegates with name nazNagradaStudVU and every other argument null.
	 */
	public NazNagradaStudVUWrapper() {
		this("nazNagradaStudVU", null, null, null, null);
	}
}
