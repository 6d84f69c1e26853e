/*
 * Binds one predIspitGrupaIspitPov row to typed fields and, as the constraint allows, to rok and
 * ispitGrupa parent wrappers joined by their named foreign keys. Setup order matters: table and
 * connection come first, then parents, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.PredIspitGrupaIspitPovTable;
import isvu.db.wrapper.basic.IspitGrupaWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predIspitGrupaIspitPov. Its parents rok and ispitGrupa are built only
 * where the expand constraint allows, so each may stay null.
 */
public class PredIspitGrupaIspitPovWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField oznVrstaRok;
	public IntegerField sifIspitGrupa;
	public DateField datumRok;
	public CharField raspStudIspitPov;
	public CharField ukStudIspitPov;

	public RokWrapper rok;
	public IspitGrupaWrapper ispitGrupa;

	/**
	 * rok is checked before ispitGrupa, so the parents are registered in that order; each check is
	 * independent, so either may be skipped while the other is built.
	 */
	public PredIspitGrupaIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredIspitGrupaIspitPovTable());

		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkPredIspitGrupaIspitPovRok");
		}
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkPredIspitGrupaIspitPovIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper with no child, toolkit or connection, named predIspitGrupa, the name shared
	 * with the other PredIspitGrupa wrappers in this package.
	 */
	public PredIspitGrupaIspitPovWrapper(RowWrapperExpandConstraint constraint) {
		this("predIspitGrupa", null, null, null, constraint);
	}
}
