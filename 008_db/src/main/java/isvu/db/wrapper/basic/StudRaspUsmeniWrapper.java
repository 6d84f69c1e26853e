/*
 * Describes a studRaspUsmeni row and can link it to ispit and terminUsmeni parents, plus two
 * computed columns built from database functions. The computed fields exist from construction on,
 * but they belong to the field set only while their static flag is true. handleCustomWrapperFields
 * reconciles this at the end of the constructor and whenever it is called again. The flags are
 * shared by every instance, so changing them affects an existing wrapper only after its own
 * handleCustomWrapperFields call.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.StudRaspUsmeniTable;

import java.sql.Connection;

/**
 * Row wrapper for table studRaspUsmeni. Its parents ispit and terminUsmeni are built only where
 * the expand constraint allows, so each may stay null.
 */
public class StudRaspUsmeniWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifTerminUsmeni;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField centriVUInacinIzvedbe;
	public CharField smjeroviIizbGrupe;

	public IspitWrapper ispit;
	public TerminUsmeniWrapper terminUsmeni;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_CENTAR_VU_UP_LIST = false;
	public static boolean PRIKAZI_SMJEROVE_I_IZB_GRUPE = false;

	public StudRaspUsmeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudRaspUsmeniTable());

		// The optional columns are not read from the table; they are added only while their flag is set, with the
		// expressions the exam list print gives them (IspitnaListaPDFReport).
		centriVUInacinIzvedbe = new CharField(this, "centriVUInacinIzvedbe", "", "", 40, 0, true, false);
		// The arguments are, in order: JMBAG; the course's sifVU found in pred by this row's
		// sifPred; getZadnjaAkGodSlusa of JMBAG, sifPred and datumRok; sifPred; and the constant
		// 1. So the row's sifPred, JMBAG and datumRok fields feed the value.
		centriVUInacinIzvedbe.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, (SELECT pred.sifVU FROM pred WHERE pred.sifPred = --table--.sifPred), getZadnjaAkGodSlusa(--table--.JMBAG, --table--.sifPred, --table--.datumRok), --table--.sifPred, 1)");
		smjeroviIizbGrupe = new CharField(this, "smjeroviIizbGrupe", "", "", 40, 0, true, false);
		// Reuses the pred lookup for sifVU, followed by JMBAG, sifPred and datumRok, without
		// getZadnjaAkGodSlusa or the constant.
		smjeroviIizbGrupe.setSqlExpressionProcedure(" smjeroviOdslusZadnjaAkGodSlusa((SELECT pred.sifVU FROM pred WHERE pred.sifPred = --table--.sifPred), --table--.JMBAG, --table--.sifPred, --table--.datumRok)");

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudRaspUsmeniIspit");
		}
		if (continueExpand("terminUsmeni", constraint)) {
			terminUsmeni = new TerminUsmeniWrapper("terminUsmeni", this, toolkit, connection, constraint);
			addParentWrapper(terminUsmeni, "fkStudRaspUsmeniTerminUsmeni");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// This step runs after references and ordering are set. Because both flags start false, a
		// fresh instance has neither computed column unless a flag was set before construction.
		handleCustomWrapperFields();
	}

	public StudRaspUsmeniWrapper(RowWrapperExpandConstraint constraint) {
		this("studRaspUsmeni", null, null, null, constraint);
	}

	public StudRaspUsmeniWrapper() {
		this("studRaspUsmeni", null, null, null, null);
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
		// The two branches check presence as well as the flag, so turning a flag on twice adds the
		// field once and turning it off for an absent field does nothing.
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}
}
