/*
 * Maps one row of studSlusaVrNast, with columns for student (JMBAG), VU, year, course, execution,
 * component, teaching type and smjer. It optionally links the studOP and optKompIzvPred rows. Both
 * parents get this wrapper as child and the same constraint. Query-by-example, references and
 * default order are then set in that order.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.StudSlusaVrNastTable;
import isvu.db.wrapper.basic.OptKompIzvPredWrapper;
import isvu.db.wrapper.stud.StudOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studSlusaVrNast. Its parents studOP, optKompIzvPred are built only where the expand constraint allows,
 * so each may stay null.
 */
public class StudSlusaVrNastWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public CharField oznVrNast;
	public CharField oznElUstNast;
	public SmallintField sifSmjer;

	/**
	 * Each parent is null when continueExpand refuses its key.
	 */
	public StudOPWrapper studOP;
	public OptKompIzvPredWrapper optKompIzvPred;

	public StudSlusaVrNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudSlusaVrNastTable());

		if (continueExpand("studOP", constraint)) {
			studOP = new StudOPWrapper("studOP", this, toolkit, connection, constraint);
			addParentWrapper(studOP, "fkStudSlusaVrNastStudOP");
		}
		if (continueExpand("optKompIzvPred", constraint)) {
			optKompIzvPred = new OptKompIzvPredWrapper("optKompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(optKompIzvPred, "fkStudSlusaVrNastOptKompIzvPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named studSlusaVrNast, with no child, toolkit or connection.
	 */
	public StudSlusaVrNastWrapper(RowWrapperExpandConstraint constraint) {
		this("studSlusaVrNast", null, null, null, constraint);
	}
}
