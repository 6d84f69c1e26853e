/*
 * Wraps one row of polozPredTemp and can reach five parent rows through their own foreign keys:
 * pred, smjer, ispit, izbGrupa and upPred. The constructor binds toolkit and connection, records
 * the child and sets the table. It then tries each parent in turn and ends with query-by-example,
 * references and default ordering. Unlike nepolozPredTemp there is no statUpPred parent, although
 * the other four keys and upPred match.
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

import isvu.db.table.studopcipodaci.PolozPredTempTable;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.IzbGrupaWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.UpPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table polozPredTemp. Its parents pred, smjer, ispit, izbGrupa and upPred are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PolozPredTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifIzbGrupa;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField kratOcjena;
	public CharField opisOcjena;
	public IntegerField satiUkupno;
	public CharField ulaziProsjek;
	public CharField zaPraviloPrijenos;
	public SmallintField sifSmjer;
	public DateField datumRok;
	public IntegerField sifUpGod;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;

	public PredWrapper pred;
	public SmjerWrapper smjer;
	public IspitWrapper ispit;
	public IzbGrupaWrapper izbGrupa;
	public UpPredWrapper upPred;

	public PolozPredTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PolozPredTempTable());

		// Each parent is decided on its own. For example, a constraint that allows pred and smjer
		// but not ispit, izbGrupa or upPred leaves those three fields null.
		if (continueExpand("pred", constraint)) {
			// The parent is built with this wrapper as its child and the same constraint, so its
			// own expansion is governed by that constraint.
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPolozPredTempPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPolozPredTempSmjer");
		}
		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkPolozPredTempIspit");
		}
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkPolozPredTempIzbGrupa");
		}
		if (continueExpand("upPred", constraint)) {
			upPred = new UpPredWrapper("upPred", this, toolkit, connection, constraint);
			addParentWrapper(upPred, "fkPolozPredTempUpPred");
		}

		// Comes after every parent test, so it works with whichever of the five parents were
		// added.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PolozPredTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: nothing is bound, only the constraint is passed on.
		this("polozPredTemp", null, null, null, constraint);
	}
}
