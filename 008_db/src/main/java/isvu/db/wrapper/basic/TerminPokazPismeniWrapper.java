/*
 * Ties the terminPokazPismeni table to a row wrapper with sifIspitGrupa, sifDvoranaPokaz,
 * datumPokaz and related fields and two optional parents, dvorana and ispitGrupa. The constructor
 * attaches each parent the constraint allows under its foreign-key name. It passes itself as the
 * parent's child, with the shared toolkit, connection and constraint. It then builds the
 * QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.TerminPokazPismeniTable;

import java.sql.Connection;

/**
 * Row wrapper for table terminPokazPismeni. Its parents dvorana and ispitGrupa are built only
 * where the expand constraint allows, so each may stay null.
 */
public class TerminPokazPismeniWrapper extends RowWrapper {

	public IntegerField sifIspitGrupa;
	/**
	 * The hall key here is named sifDvoranaPokaz, not sifDvorana as in the other term wrappers.
	 * The dvorana parent is still registered under fkTerminPokazPismeniDvorana.
	 */
	public IntegerField sifDvoranaPokaz;
	public DateField datumPokaz;
	public CharField opisMjestoPokaz;
	public CharField samoNegativne;
	public CharField satPokaz;

	public DvoranaWrapper dvorana;
	public IspitGrupaWrapper ispitGrupa;

	public TerminPokazPismeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TerminPokazPismeniTable());

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminPokazPismeniDvorana");
		}
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkTerminPokazPismeniIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TerminPokazPismeniWrapper(RowWrapperExpandConstraint constraint) {
		this("terminPokazPismeni", null, null, null, constraint);
	}

	public TerminPokazPismeniWrapper() {
		this("terminPokazPismeni", null, null, null, null);
	}
}
