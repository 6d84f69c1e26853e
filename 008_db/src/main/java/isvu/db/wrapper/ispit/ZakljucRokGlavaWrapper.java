/*
 * Describes one row of zakljucRokGlava with its pred and vrstaRok parent wrappers and no computed
 * fields. The constructor registers the table and adds the parents the expand constraint allows.
 * It then sets up query-by-example, references and default order once every parent is in place.
 * ZakljucRokListaWrapper builds this class as its own parent and passes itself as the child, so
 * the same constraint keeps limiting depth down that chain.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.ZakljucRokGlavaTable;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.VrstaRokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zakljucRokGlava. Its parents pred and vrstaRok are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ZakljucRokGlavaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznVrstaRok;
	public CharField oznPismeni;
	public CharField oznZakljuc;
	public CharField nijePristPismPov;
	public CharField nijePristPismReg;
	public CharField nijePristPismUk;
	public CharField oslobPismeni;
	public CharField oslobUsmeni;
	public CharField otisnutiPov;
	public CharField otisnutiReg;
	public CharField otisnutiUk;
	public CharField poloziloPov;
	public CharField poloziloReg;
	public CharField poloziloUk;
	public CharField prijaviloPov;
	public CharField prijaviloReg;
	/**
	 * Unlike the other counts in this table, which are CharFields, prijaviloUk is an IntegerField,
	 * so code reading it must use the integer accessors.
	 */
	public IntegerField prijaviloUk;
	public CharField zaUsmeniPov;
	public CharField zaUsmeniReg;
	public CharField zaUsmeniUk;

	public PredWrapper pred;
	public VrstaRokWrapper vrstaRok;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ZakljucRokGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZakljucRokGlavaTable());

		// Each parent receives this wrapper as its child and the shared toolkit, connection and
		// constraint.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkZakljucRokGlavaPred");
		}
		if (continueExpand("vrstaRok", constraint)) {
			vrstaRok = new VrstaRokWrapper("vrstaRok", this, toolkit, connection, constraint);
			addParentWrapper(vrstaRok, "fkZakljucRokGlavaVrstaRok");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper with no child, toolkit or connection.
	 */
	public ZakljucRokGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("zakljucRokGlava", null, null, null, constraint);
	}

	/**
	 * Because the field is static, one call changes dbModel for every instance of this class.
	 * ZakljucRokListaWrapper keeps its own separate dbModel, which needs its own call.
	 */
	public static void setDbModel(String dbModel) {
		ZakljucRokGlavaWrapper.dbModel = dbModel;
	}
}
