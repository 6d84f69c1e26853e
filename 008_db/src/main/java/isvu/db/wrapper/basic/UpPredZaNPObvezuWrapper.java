/*
 * Holds one upPredZaNPObvezu row and may attach four parents: two PredWrappers, predmet and
 * predmetNP, an IzbGrupaWrapper, and an UpPredZaNPObvezuGlavaWrapper that can go on to attach
 * smjer and studStudijVU. Every parent receives this wrapper as its child and the same constraint,
 * so one constraint shapes the whole tree. The class keeps its own static dbModel, separate from
 * those of the other wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpPredZaNPObvezuTable;

import java.sql.Connection;

/**
 * Row wrapper for table upPredZaNPObvezu. Its parents predmet, predmetNP, izbGrupa and
 * upPredZaNPObvezuGlava are built only where the expand constraint allows, so each may stay null.
 */
public class UpPredZaNPObvezuWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public SmallintField rbrElUstNastUpis;
	public IntegerField sifIzbGrupa;
	public IntegerField sifPred;
	public IntegerField sifPredNP;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public SmallintField rbr;
	public DecimalField ECTSBod;
	/**
	 * ECTSBod and sumaECTSBodZaPriznatiPred are DecimalFields; nothing in this class derives one
	 * from the other.
	 */
	public DecimalField sumaECTSBodZaPriznatiPred;

	/**
	 * predmet and predmetNP are both PredWrappers; only their role names and their keys,
	 * fkUpPredZaNPObvezuPredmet and fkUpPredZaNPObvezuPredmetNP, tell them apart.
	 */
	public PredWrapper predmet;
	public PredWrapper predmetNP;
	public IzbGrupaWrapper izbGrupa;
	public UpPredZaNPObvezuGlavaWrapper upPredZaNPObvezuGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public UpPredZaNPObvezuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpPredZaNPObvezuTable());

		if (continueExpand("predmet", constraint)) {
			predmet = new PredWrapper("predmet", this, toolkit, connection, constraint);
			addParentWrapper(predmet, "fkUpPredZaNPObvezuPredmet");
		}
		// The constraint is asked about each role name separately, so one that allows predmet but
		// not predmetNP builds a single PredWrapper and leaves predmetNP null.
		if (continueExpand("predmetNP", constraint)) {
			predmetNP = new PredWrapper("predmetNP", this, toolkit, connection, constraint);
			addParentWrapper(predmetNP, "fkUpPredZaNPObvezuPredmetNP");
		}
		if (continueExpand("izbGrupa", constraint)) {
			izbGrupa = new IzbGrupaWrapper("izbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupa, "fkUpPredZaNPObvezuIzbGrupa");
		}
		// This branch nests: the UpPredZaNPObvezuGlavaWrapper built here checks smjer and
		// studStudijVU against the same constraint before this constructor reaches setQBEManager.
		if (continueExpand("upPredZaNPObvezuGlava", constraint)) {
			upPredZaNPObvezuGlava = new UpPredZaNPObvezuGlavaWrapper("upPredZaNPObvezuGlava", this, toolkit, connection, constraint);
			addParentWrapper(upPredZaNPObvezuGlava, "fkUpPredZaNPObvezuUpPredZaNPObvezuGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpPredZaNPObvezuWrapper(RowWrapperExpandConstraint constraint) {
		// The short form fixes the name upPredZaNPObvezu and forwards the constraint unchanged.
		this("upPredZaNPObvezu", null, null, null, constraint);
	}

	/**
	 * Sets only this class's dbModel; UpPredZaNPObvezuGlavaWrapper and UpGodSmjerWrapper each have
	 * their own static field and setter, so each must be set on its own.
	 */
	public static void setDbModel(String dbModel) {
		UpPredZaNPObvezuWrapper.dbModel = dbModel;
	}
}
