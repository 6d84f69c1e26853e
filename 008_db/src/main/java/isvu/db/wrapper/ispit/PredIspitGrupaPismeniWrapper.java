/*
 * Binds one predIspitGrupaPismeni row, including raspStudPismeni, ukStudPismeni and ukStudPred, to
 * typed fields. It links the row by foreign key to rok and ispitGrupa wrappers when the constraint
 * lets it. The constructor sets table and connection, attaches the permitted parents, and only
 * then builds the QBE manager, references and default order.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.PredIspitGrupaPismeniTable;
import isvu.db.wrapper.basic.IspitGrupaWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predIspitGrupaPismeni. Its parents rok and ispitGrupa are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PredIspitGrupaPismeniWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField oznVrstaRok;
	public IntegerField sifIspitGrupa;
	public DateField datumRok;
	public CharField raspStudPismeni;
	public CharField ukStudPismeni;
	public CharField ukStudPred;

	public RokWrapper rok;
	public IspitGrupaWrapper ispitGrupa;

	/**
	 * Passing this as child together with the shared constraint lets each parent expand its own
	 * parents under the same limits; a parent skipped here stays null.
	 */
	public PredIspitGrupaPismeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredIspitGrupaPismeniTable());

		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkPredIspitGrupaPismeniRok");
		}
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkPredIspitGrupaPismeniIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper named predIspitGrupa, with no child, toolkit or connection.
	 */
	public PredIspitGrupaPismeniWrapper(RowWrapperExpandConstraint constraint) {
		this("predIspitGrupa", null, null, null, constraint);
	}
}
