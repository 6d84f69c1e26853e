/*
 * Maps a nagradaStudVUStudijSmjer row whose columns JMBAG, sifVU, paralelniStudij, sifVrNagrada,
 * akGodinaNagrade and sifSmjer line up with three parents: nagradaStudVU, studStudijVU and smjer.
 * The constructor sets the table and attaches whichever parents the constraint allows, each under
 * its foreign key name. Only then does it build query-by-example, references and the default
 * order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NagradaStudVUStudijSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table nagradaStudVUStudijSmjer. Its parents nagradaStudVU, studStudijVU, smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NagradaStudVUStudijSmjerWrapper extends RowWrapper {

	/**
	 * The year column here is akGodinaNagrade, while NagradaStudVUWrapper spells it
	 * akGodinaNagrada. Keep each spelling as it stands.
	 */
	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public IntegerField sifVrNagrada;
	public SmallintField akGodinaNagrade;
	public SmallintField sifSmjer;

	public NagradaStudVUWrapper nagradaStudVU;
	public StudStudijVUWrapper studStudijVU;
	public SmjerWrapper smjer;

	public NagradaStudVUStudijSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NagradaStudVUStudijSmjerTable());

		// nagradaStudVU is itself a wrapper with four parents of its own, including smjer and
		// studStudijVU. With a broad enough constraint, those two therefore appear both here and
		// under nagradaStudVU.
		if (continueExpand("nagradaStudVU", constraint)) {
			nagradaStudVU = new NagradaStudVUWrapper("nagradaStudVU", this, toolkit, connection, constraint);
			addParentWrapper(nagradaStudVU, "fkNagradaStudVUStudijSmjerNagradaStudVU");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkNagradaStudVUStudijSmjerStudStudijVU");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNagradaStudVUStudijSmjerSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors use the name nagradaStudVUStudijSmjer. This one keeps the caller's
	 * constraint, and the next one passes null.
	 */
	public NagradaStudVUStudijSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("nagradaStudVUStudijSmjer", null, null, null, constraint);
	}

	public NagradaStudVUStudijSmjerWrapper() {
		this("nagradaStudVUStudijSmjer", null, null, null, null);
	}
}
