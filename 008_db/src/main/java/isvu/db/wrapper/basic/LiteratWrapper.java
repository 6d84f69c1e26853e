/*
 * Holds one literat row and may join predAkGod as its parent through fkLiteratPredAkGod. The
 * constructor sets toolkit, connection, child and table, tries the parent, then sets the QBE
 * manager, references and default order. A static dbModel string, shared by all instances of this
 * class, can be replaced through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.LiteratTable;

import java.sql.Connection;

/**
 * Row wrapper for table literat. Its parents predAkGod are built only where the expand constraint
 * allows, so each may stay null.
 */
public class LiteratWrapper extends RowWrapper {

	public SmallintField rbrLiterat;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public CharField autori;
	public CharField godinaIzdanja;
	public CharField izdavac;
	public CharField naziv;
	public CharField obavezno;
	public CharField opisLiterat;
	public CharField stranicaDo;
	public CharField stranicaOd;

	public PredAkGodWrapper predAkGod;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public LiteratWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new LiteratTable());

		// predAkGod stays null when refused, and the setup calls below run either way.
		if (continueExpand("predAkGod", constraint)) {
			predAkGod = new PredAkGodWrapper("predAkGod", this, toolkit, connection, constraint);
			addParentWrapper(predAkGod, "fkLiteratPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public LiteratWrapper(RowWrapperExpandConstraint constraint) {
		this("literat", null, null, null, constraint);
	}

	public LiteratWrapper() {
		this("literat", null, null, null, null);
	}

	/**
	 * Writes only this class's own static field; KipAkGodVrNastWrapper and LimitPotvrdeStudWrapper
	 * keep their own copies.
	 */
	public static void setDbModel(String dbModel) {
		LiteratWrapper.dbModel = dbModel;
	}
}
