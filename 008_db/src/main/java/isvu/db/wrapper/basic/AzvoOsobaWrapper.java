/*
 * Builds the wrapper for an azvoOsoba row with up to five optional parents: akStup, strucniNaziv,
 * two OrgJedWrapper instances named osobaMatOrgJed and osobaIzmjena, and drzava. Each is checked
 * by continueExpand under the string also used for its wrapper name. Each is created with this
 * wrapper as its child and the same toolkit, connection and constraint, and registered under its
 * own foreign key. Only after all five checks is the QBEManager created and setReferences and
 * setDefaultOrderBy called.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AzvoOsobaTable;

import java.sql.Connection;

/**
 * Row wrapper for table azvoOsoba. Its parents akStup, strucniNaziv, osobaMatOrgJed, osobaIzmjena, drzava are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AzvoOsobaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField uSustavZnanIObr;
	public CharField mbrIstrazivac;
	public CharField imeOsoba;
	public CharField prezOsoba;
	public IntegerField sifAkStup;
	public IntegerField sifStrucniNaziv;
	public IntegerField sifMatUstanova;
	public IntegerField sifIzmjenaUstanova;
	public CharField oznDrzava;
	public CharField jmbg;
	public CharField oib;
	public CharField spol;
	public CharField oznOsobaISVU;
	public CharField eMailOsoba;
	public CharField urlOsoba;
	public IntegerField sifOsobaMatOrgJed;

	public AkStupWrapper akStup;
	public StrucniNazivWrapper strucniNaziv;
	/**
	 * Both OrgJed parents are distinct objects of the same class, told apart by name and by the
	 * foreign keys fkAzvoOsobaOsobaMatOrgJed and fkAzvoOsobaOsobaIzmjena.
	 */
	public OrgJedWrapper osobaMatOrgJed;
	public OrgJedWrapper osobaIzmjena;
	public DrzavaWrapper drzava;

	public AzvoOsobaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AzvoOsobaTable());

		if (continueExpand("akStup", constraint)) {
			// AkStupWrapper attaches no parents, so this branch ends at one level.
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkAzvoOsobaAkStup");
		}
		if (continueExpand("strucniNaziv", constraint)) {
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkAzvoOsobaStrucniNaziv");
		}
		if (continueExpand("osobaMatOrgJed", constraint)) {
			osobaMatOrgJed = new OrgJedWrapper("osobaMatOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(osobaMatOrgJed, "fkAzvoOsobaOsobaMatOrgJed");
		}
		if (continueExpand("osobaIzmjena", constraint)) {
			osobaIzmjena = new OrgJedWrapper("osobaIzmjena", this, toolkit, connection, constraint);
			addParentWrapper(osobaIzmjena, "fkAzvoOsobaOsobaIzmjena");
		}
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkAzvoOsobaDrzava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AzvoOsobaWrapper(RowWrapperExpandConstraint constraint) {
		// AzvoOsobaUstWrapper does not use this; it calls the full constructor so it can pass
		// itself as the child.
		this("azvoOsoba", null, null, null, constraint);
	}

	public AzvoOsobaWrapper() {
		this("azvoOsoba", null, null, null, null);
	}
}
