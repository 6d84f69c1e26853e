/*
 * Binds the terminIspitPov table to a row wrapper with its column fields, one computed field
 * (ukStudDvorana), and two optional parents, dvorana and ispitGrupa. The constructor first sets
 * the toolkit, connection, child and table. It then builds ukStudDvorana from an SQL subquery and
 * adds it. Next it attaches each parent the constraint allows under its foreign-key name. Last it
 * builds the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TerminIspitPovTable;

import java.sql.Connection;

/**
 * Row wrapper for table terminIspitPov. Its parents dvorana and ispitGrupa are built only where
 * the expand constraint allows, so each may stay null.
 */
public class TerminIspitPovWrapper extends RowWrapper {

	public IntegerField sifTerminIspitPov;
	public DateField datumIspit;
	public CharField opisMjestoIspitPov;
	public CharField satIspitOd;
	public IntegerField sifDvorana;
	public IntegerField sifIspitGrupa;
	public CharField objavRaspIspitPov;
	public DateField datumOdluka;
	public CharField oznOsobaOdluka;
	public SmallintField ukStudTermin;
	public SmallintField raspStudTermin;
	public CharField ukStudDvorana;
	public IntegerField sifAkStup;
	public IntegerField sifUstanova;
	public IntegerField sifStrucniNaziv;

	public DvoranaWrapper dvorana;
	public IspitGrupaWrapper ispitGrupa;

	public TerminIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TerminIspitPovTable());

		// the students placed in the terms of the kind in the same hall at the same time, as the term list shows them
		ukStudDvorana = new CharField(this, "ukStudDvorana", "", "", 40, 0, true, false);
		// The count covers every studIspitPov row whose term has the same sifDvorana, datumIspit
		// and satIspitOd as this row. It includes this term itself and ignores sifIspitGrupa. For
		// example, if two terms sharing a hall, date and start time have 12 and 8 students, both
		// rows show 20, cast to CHAR(40) as the text "20". A null in any of the three columns
		// matches nothing under SQL equality, giving 0.
		ukStudDvorana.setSqlExpressionSubquery("CAST((SELECT COUNT(*) FROM studIspitPov s JOIN terminIspitPov t ON t.sifTerminIspitPov = s.sifTerminIspitPov WHERE t.sifDvorana = "
				+ "--table--.sifDvorana AND t.datumIspit = --table--.datumIspit AND t.satIspitOd = --table--.satIspitOd) AS CHAR(40))");
		addWrapperField(ukStudDvorana);

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminIspitPovDvorana");
		}
		if (continueExpand("ispitGrupa", constraint)) {
			ispitGrupa = new IspitGrupaWrapper("ispitGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ispitGrupa, "fkTerminIspitPovIspitGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TerminIspitPovWrapper() {
		this("terminIspitPov", null, null, null, null);
	}
}
