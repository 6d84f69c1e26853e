/*
 * Maps one row of izvRealiziranaNastavaPredmetiNajuzaOrgJed, whose seven fields run from
 * rbrElUstNast to sifNajuzaOrgJed. It can expand to kompIzvPredAkGod and to
 * izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava. The Glava wrapper carries the same
 * sifNajuzaOrgJed, akGodina, sifVU and rbrElUstNast names and can expand further on its own. This
 * wrapper has no computed year field; only the Glava wrapper derives akGodina2. Construction order
 * and the static dbModel follow the same pattern as its siblings.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedTable;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvRealiziranaNastavaPredmetiNajuzaOrgJed. Its parents kompIzvPredAkGod
 * and izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava are built only where the expand constraint
 * allows, so each may stay null.
 */
public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper extends RowWrapper {

	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifNajuzaOrgJed;

	public KompIzvPredAkGodWrapper kompIzvPredAkGod;
	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvRealiziranaNastavaPredmetiNajuzaOrgJedTable());

		// The string given to continueExpand matches the field and wrapper name. A constraint that
		// names kompIzvPredAkGod therefore governs this parent alone.
		if (continueExpand("kompIzvPredAkGod", constraint)) {
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPredAkGod, "fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedKompIzvPredAkGod");
		}
		// The Glava wrapper built here may itself expand najuzaOrgJed and orgJed under the same
		// constraint. A permissive constraint thus reaches at least two levels above this row: the
		// Glava wrapper, then its two OrgJed wrappers.
		if (continueExpand("izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", constraint)) {
			izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava = new IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper("izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", this, toolkit, connection, constraint);
			addParentWrapper(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava, "fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with the table's own name and no child, toolkit or connection.
	 */
	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper(RowWrapperExpandConstraint constraint) {
		this("izvRealiziranaNastavaPredmetiNajuzaOrgJed", null, null, null, constraint);
	}

	/**
	 * Replaces the model name for this class only. The Glava wrapper's dbModel is a separate
	 * static field, and it is not touched here.
	 */
	public static void setDbModel(String dbModel) {
		IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper.dbModel = dbModel;
	}
}
