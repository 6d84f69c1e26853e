/*
 * Maps a nagradaStudVU row with columns such as JMBAG, sifVU, paralelniStudij, sifVrNagrada,
 * datumDodjela, sifSmjer and akGodinaNagrada. It can attach studVU, vrNagradaVU, smjer and
 * studStudijVU as parents. Besides the state each instance builds in its constructor, the class
 * holds one static dbModel that all instances share and that setDbModel replaces.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NagradaStudVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table nagradaStudVU. Its parents studVU, vrNagradaVU, smjer and studStudijVU are
 * built only where the expand constraint allows, so each may stay null.
 */
public class NagradaStudVUWrapper extends RowWrapper {

	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifVrNagrada;
	public DateField datumDodjela;
	public CharField nazSmjer;
	public CharField razinaVrstaStudija;
	public SmallintField akGodinaNagrada;

	public StudVUWrapper studVU;
	public VrNagradaVUWrapper vrNagradaVU;
	public SmjerWrapper smjer;
	public StudStudijVUWrapper studStudijVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public NagradaStudVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NagradaStudVUTable());

		// The four parents are checked one after another with the same constraint. Each one that
		// passes gets this wrapper as its child and its own foreign key name; each one that fails
		// stays null.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkNagradaStudVUStudVU");
		}
		if (continueExpand("vrNagradaVU", constraint)) {
			vrNagradaVU = new VrNagradaVUWrapper("vrNagradaVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNagradaVU, "fkNagradaStudVUVrNagradaVU");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNagradaStudVUSmjer");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkNagradaStudVUStudStudijVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor and it takes a constraint; there is no no-argument form
	 * here.
	 */
	public NagradaStudVUWrapper(RowWrapperExpandConstraint constraint) {
		this("nagradaStudVU", null, null, null, constraint);
	}

	/**
	 * Assigning through the class name makes this a class-wide change. Every instance sees the new
	 * value, and the last call wins.
	 */
	public static void setDbModel(String dbModel) {
		NagradaStudVUWrapper.dbModel = dbModel;
	}
}
