/*
 * Wraps one row of izdanaPotvrdaNastGodina, with the columns from JMBAG to paralelniStudij
 * including both akGodina and nastGodina. It can reach its izdanaPotvrda parent through
 * fkIzdanaPotvrdaNastGodinaIzdanaPotvrda. Set-up binds toolkit and connection, records the child,
 * sets the table and expands the parent if allowed. Query-by-example, references and default
 * ordering follow, in that order.
 */
package isvu.db.wrapper.stud.potvrda;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.potvrda.IzdanaPotvrdaNastGodinaTable;
import isvu.db.wrapper.basic.IzdanaPotvrdaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izdanaPotvrdaNastGodina. Its parents izdanaPotvrda are built only where
 * the expand constraint allows, so each may stay null.
 */
public class IzdanaPotvrdaNastGodinaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField rbrPotvrda;
	public SmallintField akGodina;
	public IntegerField sifPotvrda;
	public IntegerField sifSvrhaPotvrde;
	public SmallintField nastGodina;
	public CharField oznJezik;
	public CharField paralelniStudij;

	public IzdanaPotvrdaWrapper izdanaPotvrda;

	public IzdanaPotvrdaNastGodinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaPotvrdaNastGodinaTable());

		if (continueExpand("izdanaPotvrda", constraint)) {
			// The parent is given this wrapper as its child and the same constraint, so further
			// expansion from it follows the same rules.
			izdanaPotvrda = new IzdanaPotvrdaWrapper("izdanaPotvrda", this, toolkit, connection, constraint);
			addParentWrapper(izdanaPotvrda, "fkIzdanaPotvrdaNastGodinaIzdanaPotvrda");
		}

		// Runs only once the table and the optional parent are in place, so all three set-up calls
		// see the finished wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzdanaPotvrdaNastGodinaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: the constraint is the only argument, and toolkit, connection and child start
		// as null.
		this("izdanaPotvrdaNastGodina", null, null, null, constraint);
	}
}
