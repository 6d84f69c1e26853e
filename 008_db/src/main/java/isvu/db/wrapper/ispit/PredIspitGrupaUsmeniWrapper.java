/*
 * Binds one predIspitGrupaUsmeni row, with its ispitPovStud, oslStud and ukStud columns, to typed
 * fields. Where the constraint permits, it links rok and ispitGrupa wrappers by foreign key.
 * Toolkit, connection, child and table are set before the parents are attached; the QBE manager,
 * references and default order come last, over the completed parent set.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.PredIspitGrupaUsmeniTable;
import isvu.db.wrapper.basic.IspitGrupaWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predIspitGrupaUsmeni. Its parents rok and ispitGrupa are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PredIspitGrupaUsmeniWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField oznVrstaRok;
	public IntegerField sifIspitGrupa;
	public DateField datumRok;
	public CharField ispitPovStud;
	public CharField oslStudPismeni;
	public CharField oslStudUsmeni;
	public CharField raspStudUsmeni;
	public CharField ukStudPred;
	public CharField ukStudUsmeni;

	public RokWrapper rok;
	public IspitGrupaWrapper ispitGrupa;

	/**
	 * The two parents are decided independently, so the result may have both, one or neither;
	 * callers must test rok and ispitGrupa for null before use.
	 */
	public PredIspitGrupaUsmeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredIspitGrupaUsmeniTable());

		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkPredIspitGrupaUsmeniRok");
		}
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkPredIspitGrupaUsmeniIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper named predIspitGrupa, with no child, toolkit or connection.
	 */
	public PredIspitGrupaUsmeniWrapper(RowWrapperExpandConstraint constraint) {
		this("predIspitGrupa", null, null, null, constraint);
	}
}
