/*
 * Maps one row of the temporary table _rezultatProvjeraKPZadatakTemp, which carries the seven
 * check columns, rbrZadatak, JMBAG, brojBodZadatak and oznOsoba. Its parents are
 * rezultatProvjeraKP, osoba and zadatakProvjeraKP, each built only when the expand constraint
 * allows and joined through its named foreign key. Unlike RezultatProvjeraKPZadatakWrapper, it
 * also links to the rezultatProvjeraKP row.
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

import isvu.db.table.kontpracenje.RezultatProvjeraKPZadatakTempTable;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.ZadatakProvjeraKPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table _rezultatProvjeraKPZadatakTemp.
 */
public class RezultatProvjeraKPZadatakTempWrapper extends RowWrapper {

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

	public RezultatProvjeraKPWrapper rezultatProvjeraKP;
	public OsobaWrapper osoba;
	public ZadatakProvjeraKPWrapper zadatakProvjeraKP;

	public RezultatProvjeraKPZadatakTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatProvjeraKPZadatakTempTable());

		if (continueExpand("rezultatProvjeraKP", constraint)) {
			// This parent expands its own provjeraKP, stud and osoba under the same constraint. A
			// constraint that allows everything therefore builds the check's whole chain from one
			// row.
			rezultatProvjeraKP = new RezultatProvjeraKPWrapper("rezultatProvjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(rezultatProvjeraKP, "fkRezultatProvjeraKPZadatakTempRezultatProvjeraKP");
		}

		if (continueExpand("osoba", constraint)) {
			// This is a separate parent object from any osoba that rezultatProvjeraKP builds, and
			// it is joined through this table's own foreign key.
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRezultatProvjeraKPZadatakTempOsoba");
		}

		if (continueExpand("zadatakProvjeraKP", constraint)) {
			zadatakProvjeraKP = new ZadatakProvjeraKPWrapper("zadatakProvjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(zadatakProvjeraKP, "fkRezultatProvjeraKPZadatakTempZadatakProvjeraKP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezultatProvjeraKPZadatakTempWrapper(String name) {
		this(name, null, null, null, null);
	}

	public RezultatProvjeraKPZadatakTempWrapper(RowWrapperExpandConstraint constraint) {
		// Uses the default name rezultatProvjeraKPZadatakTemp, with null toolkit, connection and
		// child.
		this("rezultatProvjeraKPZadatakTemp", null, null, null, constraint);
	}

	public RezultatProvjeraKPZadatakTempWrapper() {
		this("rezultatProvjeraKPZadatakTemp", null, null, null, null);
	}

	public RezultatProvjeraKPZadatakTempWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("rezultatProvjeraKPZadatakTemp", null, toolkit, connection, null);
	}
}
