/*
 * Builds the wrapper for table cPKarticaDnevnika, which has five optional parents, the most in
 * this group. The constructor tests each one against the constraint in a fixed order and attaches
 * it under its own foreign key. It then sets up the query-by-example manager, references and
 * ordering. Each parent gets this wrapper as its child and the shared constraint, so expansion can
 * go deeper than one level.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.CPKarticaDnevnikaTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPKarticaDnevnika. Its parents osoba, CPAkcija, osobaPrimio, osobaZad, _application are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPKarticaDnevnikaWrapper extends RowWrapper {

	public IntegerField sifKartica;
	public TimestampField vrijemePoziva;
	public CharField oznOsoba;
	public CharField appName;
	public IntegerField sifAkcija;
	public CharField kratkiOpis;
	public CharField dugiOpis;
	public CharField napravljeno;
	public CharField komentar;
	public CharField oznOsobaPrimio;
	public CharField oznZadZaRjes;
	public CharField riješeno;

	/**
	 * Three separate OsobaWrapper instances point at the same wrapper class, but each is reached
	 * through a different foreign key, so they stay distinct parents.
	 */
	public OsobaWrapper osoba;
	public CPAkcijaWrapper CPAkcija;
	public OsobaWrapper osobaPrimio;
	public OsobaWrapper osobaZad;
	public _ApplicationWrapper _application;

	public CPKarticaDnevnikaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPKarticaDnevnikaTable());

		// The blocks are independent of each other, so any subset can be built. For example,
		// allowing osoba and osobaZad but not osobaPrimio gives two OsobaWrapper parents, linked
		// through fkCPKarticaDnevnikaOsoba and fkCPKarticaDnevnikaOsobaZad.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPKarticaDnevnikaOsoba");
		}
		if (continueExpand("CPAkcija", constraint)) {
			CPAkcija = new CPAkcijaWrapper("CPAkcija", this, toolkit, connection, constraint);
			addParentWrapper(CPAkcija, "fkCPKarticaDnevnikaCPAkcija");
		}
		if (continueExpand("osobaPrimio", constraint)) {
			// The distinct name "osobaPrimio" is what continueExpand checks, so the constraint can
			// allow or refuse this person link separately from the other two.
			osobaPrimio = new OsobaWrapper("osobaPrimio", this, toolkit, connection, constraint);
			addParentWrapper(osobaPrimio, "fkCPKarticaDnevnikaOsobaPrimio");
		}
		if (continueExpand("osobaZad", constraint)) {
			osobaZad = new OsobaWrapper("osobaZad", this, toolkit, connection, constraint);
			addParentWrapper(osobaZad, "fkCPKarticaDnevnikaOsobaZad");
		}
		if (continueExpand("_application", constraint)) {
			_application = new _ApplicationWrapper("_application", this, toolkit, connection, constraint);
			addParentWrapper(_application, "fkCPKarticaDnevnika_application");
		}

		// This runs only after all five checks, so the setup works on the final set of parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPKarticaDnevnikaWrapper(RowWrapperExpandConstraint constraint) {
		this("cPKarticaDnevnika", null, null, null, constraint);
	}

	public CPKarticaDnevnikaWrapper() {
		this("cPKarticaDnevnika", null, null, null, null);
	}
}
