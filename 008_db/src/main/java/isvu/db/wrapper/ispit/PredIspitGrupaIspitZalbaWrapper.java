/*
 * Binds one predIspitGrupaIspitZalba row to typed fields with the same six columns as
 * PredIspitGrupaIspitPovWrapper. Its ispitGrupa parent, however, is an IspitGrupaIspitZalbaWrapper
 * rather than the basic IspitGrupaWrapper. Parents are attached when the constraint permits,
 * before the QBE manager, references and default order are set up.
 */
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
 * Row wrapper for table predIspitGrupaIspitZalba, named predIspitGrupa as the subject of an exam
 * group it is. Its parents rok and ispitGrupa (the appeal's exam group) are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PredIspitGrupaIspitZalbaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField oznVrstaRok;
	public IntegerField sifIspitGrupa;
	public DateField datumRok;
	public CharField raspStudIspitPov;
	public CharField ukStudIspitPov;

	public RokWrapper rok;
	/**
	 * Typed as IspitGrupaIspitZalbaWrapper, so code that walks through ispitGrupa reaches that
	 * wrapper's fields and parents, not those of the basic group wrapper. It is null when
	 * expansion is refused.
	 */
	public IspitGrupaIspitZalbaWrapper ispitGrupa;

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
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaIspitZalbaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkPredIspitGrupaIspitZalbaIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper with no child, toolkit or connection, named predIspitGrupa like the other
	 * PredIspitGrupa wrappers.
	 */
	public PredIspitGrupaIspitZalbaWrapper(RowWrapperExpandConstraint constraint) {
		this("predIspitGrupa", null, null, null, constraint);
	}
}
