package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.PredIspitGrupaIspitZalbaTable;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table predIspitGrupaIspitZalba. Its parents rok are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PredIspitGrupaIspitZalbaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifIspitGrupa;
	public CharField ispitGrupa;
	public DateField datumRok;
	public CharField oznVrstaRok;
	public CharField ukStudIspitPov;
	public CharField raspStudIspitPov;

	public RokWrapper rok;

	public PredIspitGrupaIspitZalbaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredIspitGrupaIspitZalbaTable());

		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkPredIspitGrupaIspitZalbaRok");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredIspitGrupaIspitZalbaWrapper(RowWrapperExpandConstraint constraint) {
		this("predIspitGrupaIspitZalba", null, null, null, constraint);
	}
}
