/*
 * Describes one row of zabranaIzlPred, with up to three parent wrappers and two optional computed
 * columns whose SQL calls server functions on the row's own columns. The constructor builds the
 * columns, adds the parents the constraint allows and sets up query-by-example, references and
 * default order. Only after that does it apply the static flags through handleCustomWrapperFields.
 * The flags are shared by every instance, so new wrappers pick them up in their constructor, but a
 * wrapper that already exists changes its columns only when handleCustomWrapperFields is called on
 * it again.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.ispit.ZabranaIzlPredTable;
import isvu.db.wrapper.basic.StatUpPredWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zabranaIzlPred. Its parents studVU, statUpPred and zabranaIzlPredGlava are
 * built only where the expand constraint allows, so each may stay null.
 */
public class ZabranaIzlPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public SmallintField rbrElUAkGod;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public SmallintField sifStatUpPred;
	public CharField centriVUInacinIzvedbe;
	public CharField smjeroviIizbGrupe;

	public StudVUWrapper studVU;
	public StatUpPredWrapper statUpPred;
	public ZabranaIzlPredGlavaWrapper zabranaIzlPredGlava;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_CENTAR_VU_UP_LIST = false;
	public static boolean PRIKAZI_SMJEROVE_I_IZB_GRUPE = false;

	public ZabranaIzlPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZabranaIzlPredTable());

		// The optional columns are not read from the table; they are added only while their flag is set, with the
		// expressions of a year that the list of enrolled courses gives them (StudUpPredIzvListaForm).
		centriVUInacinIzvedbe = new CharField(this, "centriVUInacinIzvedbe", "", "", 40, 0, true, false);
		// The year passed here is the row's own akGodina; ZakljucRokListaWrapper, which has no
		// year field, passes a year computed from the exam date instead.
		centriVUInacinIzvedbe.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, --table--.sifVU, --table--.akGodina, --table--.sifPred, 2)");
		smjeroviIizbGrupe = new CharField(this, "smjeroviIizbGrupe", "", "", 40, 0, true, false);
		// MDY builds a date from month, day and year, so for akGodina 2023 the function receives 1
		// October 2023.
		smjeroviIizbGrupe.setSqlExpressionProcedure(" smjeroviOdslusZadnjaAkGodSlusa(--table--.sifVU, --table--.JMBAG, --table--.sifPred, MDY(10, 1, --table--.akGodina))");

		// Each parent receives this wrapper as its child and the same toolkit, connection and
		// constraint, so the whole tree shares one connection.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkZabranaIzlPredStudVU");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkZabranaIzlPredStatUpPred");
		}
		if (continueExpand("zabranaIzlPredGlava", constraint)) {
			zabranaIzlPredGlava = new ZabranaIzlPredGlavaWrapper("zabranaIzlPredGlava", this, toolkit, connection, constraint);
			addParentWrapper(zabranaIzlPredGlava, "fkZabranaIzlPredZabranaIzlPredGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// Runs after setReferences, which is why handleCustomWrapperField names the alias itself
		// for every field it adds.
		handleCustomWrapperFields();
	}

	public ZabranaIzlPredWrapper(RowWrapperExpandConstraint constraint) {
		this("zabranaIzlPred", null, null, null, constraint);
	}

	/**
	 * Builds a root wrapper with no child, toolkit, connection or constraint.
	 */
	public ZabranaIzlPredWrapper() {
		this("zabranaIzlPred", null, null, null, null);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		handleCustomWrapperField(centriVUInacinIzvedbe, PRIKAZI_CENTAR_VU_UP_LIST);
		handleCustomWrapperField(smjeroviIizbGrupe, PRIKAZI_SMJEROVE_I_IZB_GRUPE);
	}

	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		// Looking the field up by name makes repeated calls harmless: a true flag with the field
		// present, or a false flag with it absent, changes nothing. Example: a true flag and an
		// absent field adds the field. A later false flag removes the same instance, which stays
		// in its member and can be added again.
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}
}
