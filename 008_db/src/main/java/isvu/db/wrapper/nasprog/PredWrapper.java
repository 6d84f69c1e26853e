/*
 * Maps one row of pred with optional parents: three org units reached through different foreign
 * keys, and an ISCED field. As a RowWrapperML it is the base of PredMLWrapper, whose overridden
 * setReferences is invoked from this constructor. Parents are added before setQBEManager,
 * setReferences and setDefaultOrderBy, so those steps see them.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PredTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table pred. Its parents orgJed, orgJedIzv and najUzaOrgJed are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PredWrapper extends RowWrapperML {

	public IntegerField sifPred;
	public CharField nazPred;
	public CharField kratPred;
	public IntegerField sifVU;
	public DecimalField ECTSBod;
	public CharField polazeSe;
	public CharField ulaziProsjek;
	public CharField komentarPred;
	public CharField urlPred;
	public IntegerField sifNajUzaOrgJed;
	public IntegerField sifOrgJedIzv;
	public IntegerField sifISCEDPolje;
	public SmallintField akGodinaPrva;
	public SmallintField akGodinaZadnja;
	public SmallintField akGodinaPrva2;
	public SmallintField akGodinaZadnja2;
	public CharField iskljKontPracNast;

	public OrgJedWrapper orgJed;
	public OrgJedWrapper orgJedIzv;
	public OrgJedWrapper najUzaOrgJed;
	public ISCEDPoljeWrapper ISCEDPolje;

	public PredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredTable());

		// orgJed, orgJedIzv and najUzaOrgJed are three separate OrgJedWrapper instances over the
		// same table. Each has its own name for continueExpand and its own foreign key, so the
		// constraint can allow one and refuse another.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPredOrgJed");
		}
		if (continueExpand("orgJedIzv", constraint)) {
			orgJedIzv = new OrgJedWrapper("orgJedIzv", this, toolkit, connection, constraint);
			addParentWrapper(orgJedIzv, "fkPredOrgJedIzv");
		}
		if (continueExpand("najUzaOrgJed", constraint)) {
			najUzaOrgJed = new OrgJedWrapper("najUzaOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(najUzaOrgJed, "fkPredNajUzaOrgJed");
		}
		if (continueExpand("ISCEDPolje", constraint)) {
			ISCEDPolje = new ISCEDPoljeWrapper("ISCEDPolje", this, toolkit, connection, constraint);
			addParentWrapper(ISCEDPolje, "fkPredISCEDPolje");
		}

		setQBEManager(new QBEManager(this));
		// When a subclass overrides setReferences, the override runs here, before the subclass
		// constructor body and before any subclass field initializer.
		setReferences();
		setDefaultOrderBy();
	}

	public PredWrapper(RowWrapperExpandConstraint constraint) {
		// Builds a top-level wrapper with no child, toolkit or connection.
		this("pred", null, null, null, constraint);
	}
}
