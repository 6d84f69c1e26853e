/*
 * Maps rezultatProvjeraKP onto a RowWrapper with ten scalar fields and up to three optional
 * parents: osoba, provjeraKP and stud. Each is tested with continueExpand under its own name and
 * attached under its own fkRezultatProvjeraKP key, with this wrapper as its child and the same
 * constraint. The QBEManager, references and default ordering are set up only after all three
 * checks.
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

import isvu.db.table.basic.RezultatProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezultatProvjeraKP. Its parents osoba, provjeraKP and stud are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RezultatProvjeraKPWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField sifVrProvjera;
	public DecimalField brojBodProvjera;
	public CharField oznOsoba;

	public OsobaWrapper osoba;
	public ProvjeraKPWrapper provjeraKP;
	public StudWrapper stud;

	public RezultatProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezultatProvjeraKPTable());

		// The three checks are independent. A constraint that allows only stud, for instance,
		// leaves osoba and provjeraKP null.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRezultatProvjeraKPOsoba");
		}
		if (continueExpand("provjeraKP", constraint)) {
			// The parent is linked through fkRezultatProvjeraKPProvjeraKP, which is distinct from
			// the osoba and stud keys even though all three share this child.
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkRezultatProvjeraKPProvjeraKP");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkRezultatProvjeraKPStud");
		}
		// Kept after the parent blocks so the QBEManager and setReferences see every parent that
		// was attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezultatProvjeraKPWrapper() {
		// Top-level form with all arguments except the name null.
		this("rezultatProvjeraKP", null, null, null, null);
	}
}
