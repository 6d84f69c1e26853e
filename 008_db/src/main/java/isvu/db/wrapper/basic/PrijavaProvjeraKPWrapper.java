/*
 * Wraps a row of prijavaProvjeraKP, keyed by sifPrijavaProvjeraKP and carrying several ordinal and
 * code columns plus paired login and timestamp columns. It may attach provjeraKP and stud parents,
 * each through its own foreign key and only where the constraint allows. Both decisions come
 * before the shared QBE, reference and ordering setup.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.PrijavaProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table prijavaProvjeraKP. Its parents provjeraKP and stud are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PrijavaProvjeraKPWrapper extends RowWrapper {

	public IntegerField sifPrijavaProvjeraKP;
	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField loginOdjavaProvjeraKP;
	public CharField loginPrijavaProvjeraKP;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	public IntegerField sifPred;
	public SmallintField sifVrProvjera;
	public TimestampField vrijemeOdjavaProvjeraKP;
	public TimestampField vrijemePrijavaProvjeraKP;

	public ProvjeraKPWrapper provjeraKP;
	public StudWrapper stud;

	public PrijavaProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijavaProvjeraKPTable());

		// provjeraKP is a ProvjeraKPWrapper built with this wrapper as its child and the
		// constraint passed on unchanged.
		if (continueExpand("provjeraKP", constraint)) {
			provjeraKP = new ProvjeraKPWrapper("provjeraKP", this, toolkit, connection, constraint);
			addParentWrapper(provjeraKP, "fkPrijavaProvjeraKPProvjeraKP");
		}
		// Tested independently of provjeraKP, so a constraint may allow stud alone.
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkPrijavaProvjeraKPStud");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Shortcut without a constraint; the one below passes the caller's.
	 */
	public PrijavaProvjeraKPWrapper() {
		this("prijavaProvjeraKP", null, null, null, null);
	}

	public PrijavaProvjeraKPWrapper(RowWrapperExpandConstraint constraint) {
		this("prijavaProvjeraKP", null, null, null, constraint);
	}
}
