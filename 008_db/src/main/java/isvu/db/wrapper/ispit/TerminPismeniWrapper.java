/*
 * Wraps one row of TerminPismeniTable, adds a computed ukStudPismeni column from a correlated
 * count subquery, and may attach DvoranaWrapper and IspitGrupaWrapper parents. The computed field
 * is added before the parents and before the QBE manager, references and default order. The
 * one-argument constructor keeps the given constraint and leaves the child, toolkit and connection
 * null.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.TerminPismeniTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.IspitGrupaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table terminPismeni. Its parents dvorana and ispitGrupa are built only where the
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
	public SmallintField ukStudTermin;
	public SmallintField raspStudTermin;
	public CharField ukStudPismeni;

	public DvoranaWrapper dvorana;
	public IspitGrupaWrapper ispitGrupa;

	public TerminPismeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TerminPismeniTable());

		// the students placed in the terms of the kind in the same hall at the same time, as the term list shows them
		ukStudPismeni = new CharField(this, "ukStudPismeni", "", "", 40, 0, true, false);
		// Counts studRaspPismeni rows over all terminPismeni rows that share the outer row's
		// sifDvorana, datumIspit and satIspitOd. satIspitDo is not compared, so a term starting at
		// another hour never counts, even when the times overlap. The COUNT is cast to CHAR(40),
		// matching the 40 passed to the CharField.
		ukStudPismeni.setSqlExpressionSubquery("CAST((SELECT COUNT(*) FROM studRaspPismeni s JOIN terminPismeni t ON t.sifTerminPismeni = s.sifTerminPismeni WHERE t.sifDvorana = "
				+ "--table--.sifDvorana AND t.datumIspit = --table--.datumIspit AND t.satIspitOd = --table--.satIspitOd) AS CHAR(40))");
		addWrapperField(ukStudPismeni);

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminPismeniDvorana");
		}
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkTerminPismeniIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The constraint is the only non-name argument kept, so it alone controls whether dvorana and
	 * ispitGrupa are built.
	 */
	public TerminPismeniWrapper(RowWrapperExpandConstraint constraint) {
		this("terminPismeni", null, null, null, constraint);
	}
}
