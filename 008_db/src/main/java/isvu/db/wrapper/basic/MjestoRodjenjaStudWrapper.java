/*
 * Maps a mjestoRodjenjaStud row with jmbag and the place columns oznDrzavaRodj and postOznRodj. It
 * can attach stud and mjesto as parents through their foreign key names. The constructor then sets
 * query-by-example, references and the default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.MjestoRodjenjaStudTable;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoRodjenjaStud. Its parents stud and mjesto are built only where the
 * expand constraint allows, so each may stay null.
 */
public class MjestoRodjenjaStudWrapper extends RowWrapper {

	public CharField oznDrzavaRodj;
	public CharField postOznRodj;
	public CharField jmbag;

	public StudWrapper stud;
	public MjestoWrapper mjesto;

	public MjestoRodjenjaStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoRodjenjaStudTable());

		// Parents are checked in the order stud, then mjesto. A constraint may allow either, both
		// or neither.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkMjestoRodjenjaStudStud");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkMjestoRodjenjaStudMjesto");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * There is no no-argument constructor here, so the default name mjestoRodjenjaStud is reached
	 * only through this one.
	 */
	public MjestoRodjenjaStudWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoRodjenjaStud", null, null, null, constraint);
	}
}
