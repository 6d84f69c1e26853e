/*
 * Wraps one row of StudZaUsmeniTable as nine column fields, the most of the non-Izv StudZa
 * wrappers here, plus an optional IspitWrapper parent linked through fkStudZaUsmeniIspit. The
 * constructor attaches the parent before creating the QBE manager, references and default order.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.StudZaUsmeniTable;

import java.sql.Connection;

/**
 * Row wrapper for table studZaUsmeni. Its parents ispit are built only where the expand constraint
 * allows, so each may stay null.
 */
public class StudZaUsmeniWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField oznVrOslob;
	public CharField daRasp;
	public CharField kratOcjenaOslob;
	public CharField kratOcjenaZaVU;
	public CharField prezImeOsobaPismeni;
	public IntegerField sifPred;
	public DateField datumRok;
	public IntegerField sifIspitGrupa;

	public IspitWrapper ispit;

	/**
	 * The parent shares this wrapper's toolkit, connection and constraint and names this wrapper
	 * as its child, so expansion below ispit follows the same constraint.
	 */
	public StudZaUsmeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaUsmeniTable());

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudZaUsmeniIspit");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for the child, toolkit, connection and constraint, with only the name
	 * studZaUsmeni set.
	 */
	public StudZaUsmeniWrapper() {
		this("studZaUsmeni", null, null, null, null);
	}
}
