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

		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkTerminUsmeniDvorana");
		}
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
