/*
 * Maps one rezultatProvjeraKPZadatak row, which carries the seven check columns, rbrZadatak,
 * JMBAG, brojBodZadatak and oznOsoba. Only osoba and zadatakProvjeraKP are parents here. Each is
 * built if the expand constraint allows and is joined by its named foreign key. Unlike the
 * temporary table's wrapper, this one adds no rezultatProvjeraKP parent.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kontpracenje.RezultatProvjeraKPZadatakTable;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.ZadatakProvjeraKPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rezultatProvjeraKPZadatak.
 */
public class RezultatProvjeraKPZadatakWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrZadatak;
	public CharField JMBAG;
	public DecimalField brojBodZadatak;
	public CharField oznOsoba;

	public OsobaWrapper osoba;
	public ZadatakProvjeraKPWrapper zadatakProvjeraKP;

	public RezultatProvjeraKPZadatakWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatProvjeraKPZadatakTable());

		// Parents are added in this order: osoba, then zadatakProvjeraKP. A parent the constraint
		// refuses stays null.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRezultatProvjeraKPZadatakOsoba");
		}

		if (continueExpand("zadatakProvjeraKP", constraint)) {
			zadatakProvjeraKP = new ZadatakProvjeraKPWrapper("zadatakProvjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(zadatakProvjeraKP, "fkRezultatProvjeraKPZadatakZadatakProvjeraKP");
		}

		// Registered last, after both parents, as in every wrapper of this package.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezultatProvjeraKPZadatakWrapper(String name) {
		this(name, null, null, null, null);
	}

	public RezultatProvjeraKPZadatakWrapper(RowWrapperExpandConstraint constraint) {
		// Uses the default name rezultatProvjeraKPZadatak, which every constructor without a name
		// argument also uses.
		this("rezultatProvjeraKPZadatak", null, null, null, constraint);
	}

	public RezultatProvjeraKPZadatakWrapper() {
		this("rezultatProvjeraKPZadatak", null, null, null, null);
	}

	/**
	 * Gives the wrapper a toolkit and connection, but no child and no constraint.
	 */
	public RezultatProvjeraKPZadatakWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("rezultatProvjeraKPZadatak", null, toolkit, connection, null);
	}
}
