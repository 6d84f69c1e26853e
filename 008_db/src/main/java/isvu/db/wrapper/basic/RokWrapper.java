/*
 * Wraps a row of rok, with up to two parents, pred and vrstaRok, and a class-wide dbModel setting.
 * The constructor binds the toolkit, connection, child link and table, and builds each parent the
 * constraint permits with this wrapper as its child. It then creates the QBE manager and sets
 * references and default ordering. dbModel is static, so setDbModel changes it for every
 * RokWrapper at once rather than per instance.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.RokTable;

import java.sql.Connection;

/**
 * Row wrapper for table rok. Its parents pred and vrstaRok are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RokWrapper extends RowWrapper {

	/**
	 * This row mixes integer, character, date and timestamp field types, each wrapped in its own
	 * field class.
	 */
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznZakljuc;
	public CharField oznVrstaRok;
	public CharField oznPismeni;
	public TimestampField vrijemeOdjavaDo;
	public TimestampField vrijemePrijavaDo;
	public CharField objavRezultatPismeni;
	public CharField opisRok;

	public PredWrapper pred;
	public VrstaRokWrapper vrstaRok;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RokWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokTable());

		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRokPred");
		}
		if (continueExpand("vrstaRok", constraint)) {
			vrstaRok = new VrstaRokWrapper("vrstaRok", this, toolkit, connection, constraint);
			addParentWrapper(vrstaRok, "fkRokVrstaRok");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level constructors use the name rok and bind no toolkit or connection. The no-argument
	 * form passes a null constraint to continueExpand for both parents.
	 */
	public RokWrapper(RowWrapperExpandConstraint constraint) {
		this("rok", null, null, null, constraint);
	}

	public RokWrapper() {
		this("rok", null, null, null, null);
	}

	/**
	 * Assigns the static field, so the value is shared by all instances, whether they were built
	 * before or after the call.
	 */
	public static void setDbModel(String dbModel) {
		RokWrapper.dbModel = dbModel;
	}
}
