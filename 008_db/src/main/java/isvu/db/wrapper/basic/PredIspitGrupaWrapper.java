/*
 * Wraps a row of predIspitGrupa and can link it to two parents: ispitGrupa through
 * fkPredIspitGrupaIspitGrupa and rok through fkPredIspitGrupaRok. Each parent is tested against
 * the constraint on its own, so either, both or neither may be built. Whichever are built are
 * attached before the QBE manager and references are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PredIspitGrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table predIspitGrupa. Its parents ispitGrupa and rok are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PredIspitGrupaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifIspitGrupa;
	public DateField datumRok;
	public CharField oznVrstaRok;

	public IspitGrupaWrapper ispitGrupa;
	public RokWrapper rok;

	public PredIspitGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredIspitGrupaTable());

		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkPredIspitGrupaIspitGrupa");
		}
		// Tested independently of ispitGrupa, so refusing one parent does not stop the other.
		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkPredIspitGrupaRok");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only a no-constraint shortcut exists here; to limit expansion, pass a constraint to the full
	 * constructor.
	 */
	public PredIspitGrupaWrapper() {
		this("predIspitGrupa", null, null, null, null);
	}
}
