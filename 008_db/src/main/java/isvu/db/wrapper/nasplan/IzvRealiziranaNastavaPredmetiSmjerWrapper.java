/*
 * Maps one row of izvRealiziranaNastavaPredmetiSmjer and can expand to kompIzvPredAkGod and
 * nasProgSmjer. Six of its fields carry the same names as in
 * IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper, with sifNasProgSmjer in place of
 * sifNajuzaOrgJed. Unlike that wrapper, it has no Glava parent. Construction order and the
 * per-class static dbModel follow the same pattern as its siblings.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.IzvRealiziranaNastavaPredmetiSmjerTable;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvRealiziranaNastavaPredmetiSmjer. Its parents kompIzvPredAkGod and
 * nasProgSmjer are built only where the expand constraint allows, so each may stay null.
 */
public class IzvRealiziranaNastavaPredmetiSmjerWrapper extends RowWrapper {

	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifNasProgSmjer;

	public KompIzvPredAkGodWrapper kompIzvPredAkGod;
	public NasProgSmjerWrapper nasProgSmjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzvRealiziranaNastavaPredmetiSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvRealiziranaNastavaPredmetiSmjerTable());

		if (continueExpand("kompIzvPredAkGod", constraint)) {
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPredAkGod, "fkIzvRealiziranaNastavaPredmetiSmjerKompIzvPredAkGod");
		}
		// NasProgSmjerWrapper comes from the nasprog package, which makes it the one parent here
		// from outside basic. It receives this wrapper as its child and the same constraint, so
		// any further expansion it performs is limited by that constraint too.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkIzvRealiziranaNastavaPredmetiSmjerNasProgSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: no child wrapper, and a null toolkit and connection are handed to
	 * setDatabaseToolkitAndConnection.
	 */
	public IzvRealiziranaNastavaPredmetiSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("izvRealiziranaNastavaPredmetiSmjer", null, null, null, constraint);
	}

	/**
	 * Static, so the value is shared by every instance of this class and by no other class.
	 */
	public static void setDbModel(String dbModel) {
		IzvRealiziranaNastavaPredmetiSmjerWrapper.dbModel = dbModel;
	}
}
