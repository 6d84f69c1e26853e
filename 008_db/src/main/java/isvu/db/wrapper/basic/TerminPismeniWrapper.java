/*
 * Binds the terminPismeni table to a row wrapper with term fields, including satIspitOd and
 * satIspitDo, and two optional parents, ispitGrupa and dvorana. The constructor sets the toolkit,
 * connection, child and table. It attaches each parent the constraint allows under its foreign-key
 * name, with this wrapper as the parent's child and the shared toolkit, connection and constraint.
 * It then builds the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.TerminPismeniTable;

import java.sql.Connection;

/**
 * Row wrapper for table terminPismeni. Its parents ispitGrupa and dvorana are built only where the
 * expand constraint allows, so each may stay null.
 */
public class TerminPismeniWrapper extends RowWrapper {

	public IntegerField sifTerminPismeni;
	public DateField datumIspit;
	public CharField opisMjestoPismeni;
	public CharField satIspitDo;
	public CharField satIspitOd;
	public IntegerField sifDvorana;
	public IntegerField sifIspitGrupa;

	public IspitGrupaWrapper ispitGrupa;
	public DvoranaWrapper dvorana;

	public TerminPismeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TerminPismeniTable());

		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkTerminPismeniIspitGrupa");
		}
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminPismeniDvorana");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shortcut passes a null constraint. Callers that need a specific expansion must use
	 * the five-argument constructor.
	 */
	public TerminPismeniWrapper() {
		this("terminPismeni", null, null, null, null);
	}
}
