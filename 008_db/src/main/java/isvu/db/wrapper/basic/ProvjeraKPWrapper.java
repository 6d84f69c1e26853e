/*
 * Maps a row of provjeraKP: subject, year and sequence keys, an exam date, a maximum score, flags
 * and two time limits. The constructor sets toolkit, connection, child and table, then adds
 * vrProvjera as a parent if the constraint admits it. Query-by-example, references and default
 * ordering are set last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.ProvjeraKPTable;

import java.sql.Connection;

/**
 * Row wrapper for table provjeraKP. Its parent vrProvjera is built only where the expand constraint
 * allows, so it may stay null.
 */
public class ProvjeraKPWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrOdrzProvjera;
	public SmallintField rbrVrProvjera;
	public SmallintField sifVrProvjera;
	public DateField datumProvjera;
	public CharField explPrijava;
	public DecimalField maxBrojBod;
	public CharField nastavnikZaRasp;
	public CharField objavaRezProvjera;
	public CharField opisProvjera;
	/**
	 * These two are TimestampFields, while datumProvjera is a DateField, so only these two carry a
	 * time of day.
	 */
	public TimestampField vrijemeOdjavaProvjeraDo;
	public TimestampField vrijemePrijavaProvjeraDo;

	public VrProvjeraWrapper vrProvjera;

	public ProvjeraKPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProvjeraKPTable());

		if (continueExpand("vrProvjera", constraint)) {
			vrProvjera = new VrProvjeraWrapper("vrProvjera", this, toolkit, connection, constraint);
			// Registered under fkProvjeraKPVrProvjera; the other key columns, such as sifPred and
			// akGodina, get no parent wrapper in this class.
			addParentWrapper(vrProvjera, "fkProvjeraKPVrProvjera");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for toolkit, connection, child and constraint; this class has no constraint-only
	 * constructor.
	 */
	public ProvjeraKPWrapper() {
		this("provjeraKP", null, null, null, null);
	}
}
