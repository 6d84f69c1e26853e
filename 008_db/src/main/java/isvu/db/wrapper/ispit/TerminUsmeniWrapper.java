/*
 * Wraps one row of TerminUsmeniTable and adds three computed char columns: a hall-and-time count
 * subquery and two calls to a database function. It may attach DvoranaWrapper, OsobaWrapper and
 * IspitGrupaWrapper parents. All computed fields are registered before any parent and before the
 * QBE manager, references and default order. The one-argument constructor keeps the caller's
 * constraint and leaves the child, toolkit and connection null.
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

import isvu.db.table.ispit.TerminUsmeniTable;
import isvu.db.wrapper.basic.DvoranaWrapper;
import isvu.db.wrapper.basic.IspitGrupaWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table terminUsmeni. Its parents dvorana, osoba and ispitGrupa are built only
 * where the expand constraint allows, so each may stay null.
 */
public class TerminUsmeniWrapper extends RowWrapper {

	public IntegerField sifTerminUsmeni;
	public DateField datumIspit;
	public CharField oznOsoba;
	public CharField satIspitOd;
	public CharField objavRaspUsmeni;
	public CharField opisMjestoUsmeni;
	public IntegerField sifDvorana;
	public IntegerField sifIspitGrupa;
	public SmallintField ukStudTermin;
	public SmallintField raspStudTermin;
	public CharField oslStudPismeni;
	public CharField oslStudUsmeni;
	public CharField ukStudDvorana;

	public DvoranaWrapper dvorana;
	public OsobaWrapper osoba;
	public IspitGrupaWrapper ispitGrupa;

	public TerminUsmeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TerminUsmeniTable());

		// the students placed in the terms of the kind in the same hall at the same time, as the term list shows them
		ukStudDvorana = new CharField(this, "ukStudDvorana", "", "", 40, 0, true, false);
		// Uses the same hall, date and start-hour match as the other term wrappers, here counting
		// studRaspUsmeni rows. With two terms that share all three values and hold 2 and 4 such
		// rows, each term shows 6.
		ukStudDvorana.setSqlExpressionSubquery("CAST((SELECT COUNT(*) FROM studRaspUsmeni s JOIN terminUsmeni t ON t.sifTerminUsmeni = s.sifTerminUsmeni WHERE t.sifDvorana = "
				+ "--table--.sifDvorana AND t.datumIspit = --table--.datumIspit AND t.satIspitOd = --table--.satIspitOd) AS CHAR(40))");
		addWrapperField(ukStudDvorana);
		// the term's students exempt from the written and from the oral part, as the oral schedule print counts them
		oslStudPismeni = new CharField(this, "oslStudPismeni", "", "", 40, 0, true, false);
		// Calls the database function imaOslobDioIspitTerminUsmeni with the term key and the code
		// 'P', casting the result to CHAR(40). Unlike ukStudDvorana, it is attached as a procedure
		// expression rather than a subquery.
		oslStudPismeni.setSqlExpressionProcedure(" CAST(imaOslobDioIspitTerminUsmeni(--table--.sifTerminUsmeni, 'P') AS CHAR(40))");
		addWrapperField(oslStudPismeni);
		// Identical to oslStudPismeni except for the code 'U', so the two columns differ only in
		// what the function returns for each letter.
		oslStudUsmeni = new CharField(this, "oslStudUsmeni", "", "", 40, 0, true, false);
		oslStudUsmeni.setSqlExpressionProcedure(" CAST(imaOslobDioIspitTerminUsmeni(--table--.sifTerminUsmeni, 'U') AS CHAR(40))");
		addWrapperField(oslStudUsmeni);

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminUsmeniDvorana");
		}
		// osoba is the only parent among these term wrappers built from OsobaWrapper, and it is
		// linked through fkTerminUsmeniOsoba.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkTerminUsmeniOsoba");
		}
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkTerminUsmeniIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TerminUsmeniWrapper(RowWrapperExpandConstraint constraint) {
		this("terminUsmeni", null, null, null, constraint);
	}
}
