/*
 * Holds one kipAkGodVrNast row, with predAkGod as its only possible parent, joined through
 * fkKipAkGodVrNastPredAkGod. The constructor sets toolkit, connection, child and table, tries the
 * parent, then sets up the QBE manager, references and default order. A static dbModel string,
 * shared by every instance of this class, can be replaced through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KipAkGodVrNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table kipAkGodVrNast. Its parents predAkGod are built only where the expand
 * constraint allows, so each may stay null.
 */
public class KipAkGodVrNastWrapper extends RowWrapper {

	public CharField oznVrNast;
	public SmallintField rbrKompIzvPred;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public SmallintField akGodinaIzvKom;
	public SmallintField akGodinaPoc;
	public SmallintField brojGrupa;
	public SmallintField brojGrupaBezIzvodjaca;
	public SmallintField brojGrupaSIzvodjacem;
	public CharField predajeSe;

	public PredAkGodWrapper predAkGod;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public KipAkGodVrNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KipAkGodVrNastTable());

		// predAkGod stays null when the constraint refuses it, and code reading it must allow for
		// that.
		if (continueExpand("predAkGod", constraint)) {
			predAkGod = new PredAkGodWrapper("predAkGod", this, toolkit, connection, constraint);
			addParentWrapper(predAkGod, "fkKipAkGodVrNastPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KipAkGodVrNastWrapper(RowWrapperExpandConstraint constraint) {
		this("kipAkGodVrNast", null, null, null, constraint);
	}

	/**
	 * Writes only this class's static field. The same-named fields in LimitPotvrdeStudWrapper and
	 * LiteratWrapper are separate, so each keeps "studentska" until its own setter is called.
	 */
	public static void setDbModel(String dbModel) {
		KipAkGodVrNastWrapper.dbModel = dbModel;
	}
}
