/*
 * Wraps a row of printPsswdOsoba and, as the expand constraint allows, up to five parents. Each
 * parent is built with this wrapper as child and the same toolkit, connection and constraint, and
 * tied by its named foreign key. Parents are added in the order of the checks below, and the QBE
 * manager, references and default order are set only after the last one.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PrintPsswdOsobaTable;
import isvu.db.wrapper.basic.AkStupWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.StrucniNazivWrapper;
import isvu.db.wrapper.basic.ZvanjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table printPsswdOsoba. Its parents akStup, osobaIzmjena, osobaMatOrgJed, zvanje
 * and strucniNaziv are built only where the expand constraint allows, so each may stay null.
 */
public class PrintPsswdOsobaWrapper extends RowWrapper {

	/**
	 * sifIzmjenaUstanova and sifMatUstanova are held as plain columns here, and no parent wrapper
	 * is built for either.
	 */
	public IntegerField sifIzmjenaUstanova;
	public IntegerField sifMatUstanova;
	public CharField oznOsoba;
	public IntegerField sifAkStup;
	public CharField imeOsoba;
	public CharField prezOsoba;
	public CharField psswdStatus;
	public IntegerField sifOsobaMatOrgJed;
	public SmallintField sifZvanje;
	public IntegerField sifStrucniNaziv;

	public AkStupWrapper akStup;
	public OsobaWrapper osobaIzmjena;
	public OrgJedWrapper osobaMatOrgJed;
	public ZvanjeWrapper zvanje;
	public StrucniNazivWrapper strucniNaziv;

	public PrintPsswdOsobaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrintPsswdOsobaTable());

		if (continueExpand("akStup", constraint)) {
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkPrintPsswdOsobaAkStup");
		}
		// osobaIzmjena and osobaMatOrgJed reuse OsobaWrapper and OrgJedWrapper under role names;
		// continueExpand and the foreign keys refer to those role names, not to the wrapped types.
		if (continueExpand("osobaIzmjena", constraint)) {
			osobaIzmjena = new OsobaWrapper("osobaIzmjena", this, toolkit, connection, constraint);
			addParentWrapper(osobaIzmjena, "fkPrintPsswdOsobaOsobaIzmjena");
		}
		if (continueExpand("osobaMatOrgJed", constraint)) {
			osobaMatOrgJed = new OrgJedWrapper("osobaMatOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(osobaMatOrgJed, "fkPrintPsswdOsobaOsobaMatOrgJed");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkPrintPsswdOsobaZvanje");
		}
		if (continueExpand("strucniNaziv", constraint)) {
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkPrintPsswdOsobaStrucniNaziv");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: the table name is the wrapper name, with no child, toolkit or connection,
	 * and the caller's constraint is passed to each parent check.
	 */
	public PrintPsswdOsobaWrapper(RowWrapperExpandConstraint constraint) {
		this("printPsswdOsoba", null, null, null, constraint);
	}
}
