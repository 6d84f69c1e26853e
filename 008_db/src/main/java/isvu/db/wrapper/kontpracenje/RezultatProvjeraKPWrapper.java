/*
 * Maps one rezultatProvjeraKP row, which carries the seven check columns, JMBAG, brojBodProvjera
 * and oznOsoba, with the parents provjeraKP, stud and osoba joined through their named foreign
 * keys. It has no computed columns. The constructor sets the connection, child and table, adds
 * whichever parents the expand constraint allows, and then registers the query manager, references
 * and default order.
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

import isvu.db.table.kontpracenje.RezultatProvjeraKPTable;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.StudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rezultatProvjeraKP.
 */
public class RezultatProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField akGodina;
	public SmallintField sifVrProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrOdrzProvjera;
	public CharField JMBAG;
	public DecimalField brojBodProvjera;
	public CharField oznOsoba;

	public ProvjeraKPWrapper provjeraKP;
	public StudWrapper stud;
	public OsobaWrapper osoba;

	public RezultatProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatProvjeraKPTable());

		// Each parent gets this wrapper as its child and the same constraint. A name the
		// constraint refuses leaves only that field null; the other parents are still built.
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkRezultatProvjeraKPProvjeraKP");
		}

		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkRezultatProvjeraKPStud");
		}

		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRezultatProvjeraKPOsoba");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds under the given name, with null toolkit, connection, child and constraint.
	 */
	public RezultatProvjeraKPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public RezultatProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("rezultatProvjeraKP", null, null, null, constraint);
	}

	public RezultatProvjeraKPWrapper() {
		this("rezultatProvjeraKP", null, null, null, null);
	}

	public RezultatProvjeraKPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("rezultatProvjeraKP", null, toolkit, connection, null);
	}
}
