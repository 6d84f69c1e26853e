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
