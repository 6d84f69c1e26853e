/*
 * Wraps one rok2 row and can attach three parents, vrstaRok, pred and rokGlava, each through its
 * own foreign key name. Other wrappers here, praviloRok2 and rokObavijest2, create a Rok2Wrapper
 * as their own parent and pass along their constraint. That makes this constructor a middle step
 * in a deeper expansion, so the constraint decides how far the chain goes past rok2.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.nasplan.Rok2Table;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.RokGlavaWrapper;
import isvu.db.wrapper.basic.VrstaRokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rok2. Its parents vrstaRok, pred and rokGlava are built only where the
 * expand constraint allows, so each may stay null.
 */
public class Rok2Wrapper extends RowWrapper {

	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznVrstaRok;
	public CharField objavRezultatPismeni;
	public CharField opisRok;
	public CharField oznPismeni;
	public CharField oznZakljuc;
	public TimestampField vrijemeOdjavaDo;
	public TimestampField vrijemePrijavaDo;

	public VrstaRokWrapper vrstaRok;
	/**
	 * By the explicit import, this is the PredWrapper from isvu.db.wrapper.basic. The nasprog
	 * wrappers without that import use a PredWrapper from their own package.
	 */
	public PredWrapper pred;
	public RokGlavaWrapper rokGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public Rok2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new Rok2Table());

		// The three parents are tested and built one after another in this order. Each test is
		// independent, so any subset of them can be attached.
		if (continueExpand("vrstaRok", constraint)) {
			vrstaRok = new VrstaRokWrapper("vrstaRok", this, toolkit, connection, constraint);
			addParentWrapper(vrstaRok, "fkRok2VrstaRok");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRok2Pred");
		}
		if (continueExpand("rokGlava", constraint)) {
			rokGlava = new RokGlavaWrapper("rokGlava", this, toolkit, connection, constraint);
			addParentWrapper(rokGlava, "fkRok2RokGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Default name with no child, toolkit or connection. A null constraint is passed through
	 * unchanged to every parent built.
	 */
	public Rok2Wrapper(RowWrapperExpandConstraint constraint) {
		this("rok2", null, null, null, constraint);
	}

	/**
	 * The field is static, so this replaces the model for every Rok2Wrapper but leaves other
	 * classes' copies alone.
	 */
	public static void setDbModel(String dbModel) {
		Rok2Wrapper.dbModel = dbModel;
	}
}
