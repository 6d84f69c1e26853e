/*
 * Binds zaRasporedStudGrupa rows to typed field objects and attaches the statUpPred and studVUOP
 * parents when the expand constraint allows them, each registered under its own foreign key.
 * Parents are added before the query-by-example manager, references and default order are set.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.ZaRasporedStudGrupaTable;
import isvu.db.wrapper.basic.StatUpPredWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zaRasporedStudGrupa. Its parents statUpPred and studVUOP are built only
 * where the expand constraint allows, so each may stay null.
 */
public class ZaRasporedStudGrupaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznParcUpPred;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField imeStud;
	public CharField jmbag;
	public CharField prezStud;
	public SmallintField sifStatUpPred;
	public CharField centriVU;
	public CharField nacUpPred;
	public SmallintField nastGodina;
	public CharField oslPolaganja;
	public CharField smjerovi;
	public IntegerField sifUpGod;

	/**
	 * Either parent stays null when its name is not expanded.
	 */
	public StatUpPredWrapper statUpPred;
	public StudVUOPWrapper studVUOP;

	/**
	 * childWrapper, toolkit and connection arrive as null from the constraint-only constructor,
	 * the only shorter form.
	 */
	public ZaRasporedStudGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZaRasporedStudGrupaTable());

		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkZaRasporedStudGrupaStatUpPred");
		}
		// Same pattern as statUpPred: the parent gets this wrapper as its child and the shared
		// constraint, so deeper expansion is decided by the same object.
		if (continueExpand("studVUOP", constraint)) {
			studVUOP = new StudVUOPWrapper("studVUOP", this, toolkit, connection, constraint);
			addParentWrapper(studVUOP, "fkZaRasporedStudGrupaStudVUOP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper named zaRasporedStudGrupa.
	 */
	public ZaRasporedStudGrupaWrapper(RowWrapperExpandConstraint constraint) {
		this("zaRasporedStudGrupa", null, null, null, constraint);
	}
}
