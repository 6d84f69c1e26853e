/*
 * Maps one row of statusNaOdslusanStud2 with optional parents studVU and
 * statusNaOdslusanStudGlava, plus two optional columns computed from SQL expressions. The
 * constructor builds both columns but leaves them out of the wrapper, then calls
 * handleCustomWrapperFields last, which adds or removes each column according to its static flag.
 * The flags are static, so every instance shares them, and a flag change reaches an existing
 * wrapper only when handleCustomWrapperFields is called on it again.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.stud.StatusNaOdslusanStud2Table;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table statusNaOdslusanStud2. Its parents studVU and statusNaOdslusanStudGlava
 * are built only where the expand constraint allows, so each may stay null.
 */
public class StatusNaOdslusanStud2Wrapper extends RowWrapper {

	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField JMBAG;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public DateField datPromStat;
	public CharField centriVUInacinIzvedbe;
	public CharField smjeroviIizbGrupe;

	public StudVUWrapper studVU;
	public StatusNaOdslusanStudGlavaWrapper statusNaOdslusanStudGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_CENTAR_VU_UP_LIST = false;
	public static boolean PRIKAZI_SMJEROVE_I_IZB_GRUPE = false;

	public StatusNaOdslusanStud2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusNaOdslusanStud2Table());

		// The optional columns are not read from the table; they are added only while their flag is set, with the
		// expressions of a year that the list of enrolled courses gives them (StudUpPredIzvListaForm).
		centriVUInacinIzvedbe = new CharField(this, "centriVUInacinIzvedbe", "", "", 40, 0, true, false);
		// The expression receives the row's JMBAG, sifVU, akGodina and sifPred, followed by the
		// constant 2.
		centriVUInacinIzvedbe.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, --table--.sifVU, --table--.akGodina, --table--.sifPred, 2)");
		smjeroviIizbGrupe = new CharField(this, "smjeroviIizbGrupe", "", "", 40, 0, true, false);
		// MDY(10, 1, akGodina) builds the first of October of the row's akGodina, and that date is
		// passed to the function after sifVU, JMBAG and sifPred.
		smjeroviIizbGrupe.setSqlExpressionProcedure(" smjeroviOdslusZadnjaAkGodSlusa(--table--.sifVU, --table--.JMBAG, --table--.sifPred, MDY(10, 1, --table--.akGodina))");

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStatusNaOdslusanStud2StudVU");
		}
		if (continueExpand("statusNaOdslusanStudGlava", constraint)) {
			statusNaOdslusanStudGlava = new StatusNaOdslusanStudGlavaWrapper("statusNaOdslusanStudGlava", this, toolkit, connection, constraint);
			addParentWrapper(statusNaOdslusanStudGlava, "fkStatusNaOdslusanStud2StatusNaOdslusanStudGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// Last step of the constructor; since both flags default to false, neither optional column
		// is present after construction unless a flag was set beforehand.
		handleCustomWrapperFields();
	}

	public StatusNaOdslusanStud2Wrapper(RowWrapperExpandConstraint constraint) {
		this("statusNaOdslusanStud2", null, null, null, constraint);
	}

	public StatusNaOdslusanStud2Wrapper() {
		// Same as the constraint form, but the constraint is null as well.
		this("statusNaOdslusanStud2", null, null, null, null);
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
		// The lookup by name makes repeated calls harmless: a field already present is not added
		// twice, and one already absent is not removed again. For example, with the flag true the
		// first call adds the field and a second call changes nothing; once the flag turns false,
		// the next call removes it.
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}

	public static void setDbModel(String dbModel) {
		// Sets only this class's static field; the other wrapper classes hold their own dbModel.
		StatusNaOdslusanStud2Wrapper.dbModel = dbModel;
	}
}
