/*
 * Maps rezultatProvjeraKPZadatak onto a RowWrapper with eleven scalar fields and up to three
 * optional parents: osoba, stud and zadatakProvjeraKP. Each parent is tested with continueExpand
 * under its own name, constructed with this wrapper as child and the same constraint, and attached
 * under its own fkRezultatProvjeraKPZadatak key. Setup ends with the QBEManager, references and
 * default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RezultatProvjeraKPZadatakTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezultatProvjeraKPZadatak. Its parents osoba, stud and zadatakProvjeraKP are
 * built only where the expand constraint allows, so each may stay null.
 */
public class RezultatProvjeraKPZadatakWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField rbrZadatak;
	public SmallintField sifVrProvjera;
	public DecimalField brojBodZadatak;
	public CharField oznOsoba;

	public OsobaWrapper osoba;
	public StudWrapper stud;
	public ZadatakProvjeraKPWrapper zadatakProvjeraKP;

	public RezultatProvjeraKPZadatakWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatProvjeraKPZadatakTable());

		// Each check decides one parent only. A constraint that allows osoba and zadatakProvjeraKP
		// gives two parents and leaves stud null.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRezultatProvjeraKPZadatakOsoba");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkRezultatProvjeraKPZadatakStud");
		}
		if (continueExpand("zadatakProvjeraKP", constraint)) {
			// The parent's name, field and continueExpand key are all zadatakProvjeraKP, and its
			// foreign key is fkRezultatProvjeraKPZadatakZadatakProvjeraKP.
			zadatakProvjeraKP = new ZadatakProvjeraKPWrapper("zadatakProvjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(zadatakProvjeraKP, "fkRezultatProvjeraKPZadatakZadatakProvjeraKP");
		}
		// Follows all three optional blocks so the QBE and reference setup see the final parent
		// set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezultatProvjeraKPZadatakWrapper() {
		// Top-level form with no child, toolkit, connection or constraint.
		this("rezultatProvjeraKPZadatak", null, null, null, null);
	}
}
