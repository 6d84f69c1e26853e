/*
 * Maps one uvjetiDohvataTemp row onto its fourteen typed fields; it has no parent wrappers, so
 * setup goes straight from the table to the query calls.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UvjetiDohvataTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table uvjetiDohvataTemp.
 */
public class UvjetiDohvataTempWrapper extends RowWrapper {

	public IntegerField sifUpPred;
	public CharField oznGrupa;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public CharField oznCentarVU;
	public CharField oznVrNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifUvjet;
	public SmallintField tipUvjet;
	public SmallintField nastGod;
	public CharField daNe;
	public CharField uvjet;

	public UvjetiDohvataTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UvjetiDohvataTempTable());

		// The order is the same as in the wrappers with parents, but nothing is expanded, so the
		// constraint argument goes unused here.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the instance name uvjetiDohvataTemp and passes a null toolkit, connection, child and
	 * constraint.
	 */
	public UvjetiDohvataTempWrapper() {
		this("uvjetiDohvataTemp", null, null, null, null);
	}
}
