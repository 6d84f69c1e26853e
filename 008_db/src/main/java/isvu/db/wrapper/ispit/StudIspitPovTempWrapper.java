/*
 * Maps one studIspitPovTemp row onto typed fields, links ispit, vNastavnikPub and terminIspitPov
 * parents where the constraint allows, and manages two optional columns computed by SQL
 * expressions. The constructor builds both optional fields up front. At its very end,
 * handleCustomWrapperFields decides from two static flags which of them actually join the wrapper.
 * setQbeMode switches the select name the wrapper reads between that of studIspitPovTable and the
 * temporary table's own.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.StudIspitPovTable;
import isvu.db.table.ispit.StudIspitPovTempTable;
import isvu.db.wrapper.basic.VNastavnikPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studIspitPovTemp. Its parents ispit, vNastavnikPub and terminIspitPov are
 * built only where the expand constraint allows, so each may stay null.
 */
public class StudIspitPovTempWrapper extends RowWrapper {

	public IntegerField sifTerminIspitPov;
	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField oznRazlog;
	public IntegerField sifElemPraviloIspitPov;
	public CharField brojRjesenje;
	public IntegerField genBrojRjesenje;
	public SmallintField mozeOcjena;
	/**
	 * The grade codes are numbered 1 to 10 plus Uk and match the kratOcjenaZaVU columns below by
	 * the same suffix.
	 */
	public SmallintField sifOcjena1;
	public SmallintField sifOcjena2;
	public SmallintField sifOcjena3;
	public SmallintField sifOcjena4;
	public SmallintField sifOcjena5;
	public SmallintField sifOcjena6;
	public SmallintField sifOcjena7;
	public SmallintField sifOcjena8;
	public SmallintField sifOcjena9;
	public SmallintField sifOcjena10;
	public SmallintField sifOcjenaUk;
	public DateField datumIspit;
	public IntegerField pkey;
	public CharField kratOcjenaPZaVU;
	public CharField kratOcjenaZaVU1;
	public CharField kratOcjenaZaVU2;
	public CharField kratOcjenaZaVU3;
	public CharField kratOcjenaZaVU4;
	public CharField kratOcjenaZaVU5;
	public CharField kratOcjenaZaVU6;
	public CharField kratOcjenaZaVU7;
	public CharField kratOcjenaZaVU8;
	public CharField kratOcjenaZaVU9;
	public CharField kratOcjenaZaVU10;
	public CharField kratOcjenaZaVUUk;
	public CharField oznDjelUsmeni;
	public CharField centriVUInacinIzvedbe;
	public CharField smjeroviIizbGrupe;

	public IspitWrapper ispit;
	public VNastavnikPubWrapper vNastavnikPub;
	public TerminIspitPovWrapper terminIspitPov;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_CENTAR_VU_UP_LIST = false;
	/**
	 * Both flags are static, so a change affects every instance, but only takes effect once
	 * handleCustomWrapperFields runs on that instance, either in the constructor or through a
	 * later explicit call.
	 */
	public static boolean PRIKAZI_SMJEROVE_I_IZB_GRUPE = false;

	public StudIspitPovTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudIspitPovTempTable());

		// The optional columns are not read from the table; they are added only while their flag is set, with the
		// expressions the exam list print gives them (IspitnaListaPDFReport).
		centriVUInacinIzvedbe = new CharField(this, "centriVUInacinIzvedbe", "", "", 40, 0, true, false);
		// Both expressions refer to the row's own JMBAG, sifPred and datumRok through --table--,
		// and each looks up the sifVU of the row's pred with a subquery.
		centriVUInacinIzvedbe.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, (SELECT pred.sifVU FROM pred WHERE pred.sifPred = --table--.sifPred), getZadnjaAkGodSlusa(--table--.JMBAG, --table--.sifPred, --table--.datumRok), --table--.sifPred, 1)");
		smjeroviIizbGrupe = new CharField(this, "smjeroviIizbGrupe", "", "", 40, 0, true, false);
		smjeroviIizbGrupe.setSqlExpressionProcedure(" smjeroviOdslusZadnjaAkGodSlusa((SELECT pred.sifVU FROM pred WHERE pred.sifPred = --table--.sifPred), --table--.JMBAG, --table--.sifPred, --table--.datumRok)");

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudIspitPovTempIspit");
		}
		if (continueExpand("vNastavnikPub", constraint)) {
			vNastavnikPub = new VNastavnikPubWrapper("vNastavnikPub", this, toolkit, connection, constraint);
			addParentWrapper(vNastavnikPub, "fkStudIspitPovTempVNastavnikPub");
		}
		if (continueExpand("terminIspitPov", constraint)) {
			terminIspitPov = new TerminIspitPovWrapper("terminIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(terminIspitPov, "fkStudIspitPovTempTerminIspitPov");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// Must stay after setReferences: fields added here miss the alias naming that step
		// performs, which is why handleCustomWrapperField names the alias itself.
		handleCustomWrapperFields();
	}

	public StudIspitPovTempWrapper(RowWrapperExpandConstraint constraint) {
		this("studIspitPovTemp", null, null, null, constraint);
	}

	/**
	 * In query-by-example mode (while the terms are queried through their students) the wrapper reads
	 * studIspitPov, the students of every term, since the temporary table holds only the term shown
	 * last; out of it, the temporary table again.
	 */
	public void setQbeMode(boolean qbeMode) {
		// A new StudIspitPovTable is built on each call only to read its select name; passing
		// false sets the override to null.
		setTableSelectName(qbeMode ? new StudIspitPovTable().getSelectName() : null);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		// Example: with PRIKAZI_CENTAR_VU_UP_LIST true and PRIKAZI_SMJEROVE_I_IZB_GRUPE false,
		// centriVUInacinIzvedbe is added if absent and smjeroviIizbGrupe is removed if present.
		handleCustomWrapperField(centriVUInacinIzvedbe, PRIKAZI_CENTAR_VU_UP_LIST);
		handleCustomWrapperField(smjeroviIizbGrupe, PRIKAZI_SMJEROVE_I_IZB_GRUPE);
	}

	/**
	 * The field is looked up by name, so the method acts only when the wrapper's state and the
	 * flag disagree. A field already present is never added twice, an absent one is never removed,
	 * and repeated calls with unchanged flags leave the wrapper as it is.
	 */
	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			// The member still refers to the same field object, so a later call with the flag set
			// adds that object back.
			removeWrapperField(field);
		}
	}
}
