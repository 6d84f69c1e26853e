/*
 * Wraps one row of nepolozPredTemp and can reach six parent rows, each through its own foreign
 * key: pred, smjer, ispit, izbGrupa, statUpPred and upPred. The constructor binds toolkit and
 * connection, records the child and sets the table. It then tests and builds each parent in turn
 * before setting up query-by-example, references and default ordering. Every parent is built with
 * this wrapper as its child and the same constraint, so that one constraint shapes the whole
 * upward tree.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.studopcipodaci.NepolozPredTempTable;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.IzbGrupaWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.StatUpPredWrapper;
import isvu.db.wrapper.basic.UpPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table nepolozPredTemp. Its parents pred, smjer, ispit, izbGrupa, statUpPred and
 * upPred are built only where the expand constraint allows, so each may stay null.
 */
public class NepolozPredTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifIzbGrupa;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public IntegerField nepolozenoSati;
	public SmallintField sifStatUpPred;
	public CharField zaPraviloPrijenos;
	public CharField zadovoljenPreduvjet;
	public SmallintField sifSmjer;
	public DateField datumRok;
	public IntegerField sifUpGod;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;

	public PredWrapper pred;
	public SmjerWrapper smjer;
	public IspitWrapper ispit;
	public IzbGrupaWrapper izbGrupa;
	public StatUpPredWrapper statUpPred;
	public UpPredWrapper upPred;

	public NepolozPredTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NepolozPredTempTable());

		// Each parent is tested on its own, so any subset may exist. For example, a constraint
		// that allows only pred leaves smjer, ispit, izbGrupa, statUpPred and upPred null, and
		// code reading through them must check for null first.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			// Each parent is tied to this wrapper by a separate named foreign key, so two parents
			// never share a key name here.
			addParentWrapper(pred, "fkNepolozPredTempPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNepolozPredTempSmjer");
		}
		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkNepolozPredTempIspit");
		}
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkNepolozPredTempIzbGrupa");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkNepolozPredTempStatUpPred");
		}
		if (continueExpand("upPred", constraint)) {
			upPred = new UpPredWrapper("upPred", this, toolkit, connection, constraint);
			addParentWrapper(upPred, "fkNepolozPredTempUpPred");
		}

		// Runs after all six parent tests, so it is created with whichever parents were actually
		// added.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NepolozPredTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: toolkit, connection and child stay null, and only the constraint is passed
		// on.
		this("nepolozPredTemp", null, null, null, constraint);
	}
}
