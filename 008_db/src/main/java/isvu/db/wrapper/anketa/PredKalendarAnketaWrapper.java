/*
 * Maps one row of predKalendarAnketa, linking a survey calendar entry to a course component, and
 * can add three student counts per row computed by database functions. The constructor builds the
 * count fields, attaches kalendarAnketa and kompIzvPredAkGod as permitted, and sets up
 * query-by-example, references and order. Its last step is handleCustomWrapperFields, so the
 * counts a new instance carries follow the static flags at that moment. A later change to the
 * flags reaches an existing instance only when handleCustomWrapperFields is called on it again.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.anketa.PredKalendarAnketaTable;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predKalendarAnketa. Its parents kalendarAnketa and kompIzvPredAkGod are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PredKalendarAnketaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifAnketa;
	public SmallintField akGodina;
	public CharField oznElustNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField ukupnoUpisaloKIPZaAnketa;
	public IntegerField brStudMozePristupitiAnketa;
	public IntegerField brStudPristupioAnketa;

	public KalendarAnketaWrapper kalendarAnketa;
	public KompIzvPredAkGodWrapper kompIzvPredAkGod;

	/**
	 * Which count columns the list shows; the survey run screen sets them and then calls
	 * handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_UKUPNOUPISALOKIPZAANKETA = false;
	/**
	 * The flags are static, so all instances share them. They all start false, so by default no
	 * count column is added.
	 */
	public static boolean PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA = false;
	public static boolean PRIKAZI_BRSTUDPRISTUPIOANKETA = false;

	public PredKalendarAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredKalendarAnketaTable());

		// The counts are not read from the table: the server's functions count the students of the
		// component, those who may fill in the survey and those who did.
		ukupnoUpisaloKIPZaAnketa = new IntegerField(this, "ukupnoUpisaloKIPZaAnketa", null, null, "#####0", 6, false, true);
		// Each function call receives the row's eight columns from sifVU through rbrKompIzvPred,
		// in the same order for all three counts.
		ukupnoUpisaloKIPZaAnketa.setSqlExpressionProcedure(" ukupnoUpisaloKIPZaAnketa(--table--.sifVU, --table--.sifAnketa,"
				+ " --table--.akGodina, --table--.oznElustNast, --table--.rbrElUstNast, --table--.sifPred,"
				+ " --table--.rbrIzvedba, --table--.rbrKompIzvPred)");
		brStudMozePristupitiAnketa = new IntegerField(this, "brStudMozePristupitiAnketa", null, null, "#####0", 6, false, true);
		brStudMozePristupitiAnketa.setSqlExpressionProcedure(" brStudMozePristupitiAnketa(--table--.sifVU, --table--.sifAnketa,"
				+ " --table--.akGodina, --table--.oznElustNast, --table--.rbrElUstNast, --table--.sifPred,"
				+ " --table--.rbrIzvedba, --table--.rbrKompIzvPred)");
		brStudPristupioAnketa = new IntegerField(this, "brStudPristupioAnketa", null, null, "#####0", 6, false, true);
		brStudPristupioAnketa.setSqlExpressionProcedure(" brStudPristupioAnketa(--table--.sifVU, --table--.sifAnketa,"
				+ " --table--.akGodina, --table--.oznElustNast, --table--.rbrElUstNast, --table--.sifPred,"
				+ " --table--.rbrIzvedba, --table--.rbrKompIzvPred)");

		// shown only after setReferences has named the query's expressions, so they carry their own names
		ukupnoUpisaloKIPZaAnketa.setSqlExpressionAliasName("ukupnoUpisaloKIPZaAnketa");
		brStudMozePristupitiAnketa.setSqlExpressionAliasName("brStudMozePristupitiAnketa");
		brStudPristupioAnketa.setSqlExpressionAliasName("brStudPristupioAnketa");

		// Both parents get this wrapper as child and the same constraint, and kalendarAnketa in
		// turn may build its own anketa and orgJed.
		if (continueExpand("kalendarAnketa", constraint)) {
			kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, toolkit, connection, constraint);
			addParentWrapper(kalendarAnketa, "fkPredKalendarAnketaKalendarAnketa");
		}
		if (continueExpand("kompIzvPredAkGod", constraint)) {
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPredAkGod, "fkPredKalendarAnketaKompIzvPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// Runs last, after setReferences and setDefaultOrderBy, so the counts are added to a
		// wrapper whose table fields and parents are already in place.
		handleCustomWrapperFields();
	}

	public PredKalendarAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("predKalendarAnketa", null, null, null, constraint);
	}

	/**
	 * Adds the count columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		handleCustomWrapperField(ukupnoUpisaloKIPZaAnketa, PRIKAZI_UKUPNOUPISALOKIPZAANKETA);
		handleCustomWrapperField(brStudMozePristupitiAnketa, PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA);
		handleCustomWrapperField(brStudPristupioAnketa, PRIKAZI_BRSTUDPRISTUPIOANKETA);
	}

	/**
	 * Looks the field up by name, so a repeated call never adds it twice and never removes one
	 * that is absent. Example: flag true and field missing, so it is added; called again with
	 * true, nothing changes; flag later false, so it is removed.
	 */
	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		if (shown && getWrapperField(field.getName()) == null) {
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}
}
