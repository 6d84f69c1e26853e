package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PredMLTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table predML. Its parents ISCEDPolje, najUzaOrgJed, orgJed and orgJedIzv are
 * built only where the expand constraint allows, so each may stay null.
 */
public class PredMLWrapper extends RowWrapperML {

	public IntegerField sifPred;
	public IntegerField sifVU;
	public DecimalField ECTSBod;
	public SmallintField akGodinaPrva;
	public SmallintField akGodinaZadnja;
	public CharField iskljKontPracNast;
	public CharField komentarPred;
	public CharField kratPred;
	public CharField polazeSe;
	public IntegerField sifISCEDPolje;
	public IntegerField sifNajUzaOrgJed;
	public IntegerField sifOrgJedIzv;
	public CharField ulaziProsjek;
	public CharField urlPred;

	public ISCEDPoljeWrapper ISCEDPolje;
	public OrgJedWrapper najUzaOrgJed;
	public OrgJedWrapper orgJed;
	public OrgJedWrapper orgJedIzv;

	public PredMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredMLTable());

		if (continueExpand("ISCEDPolje", constraint)) {
			ISCEDPolje = new ISCEDPoljeWrapper("ISCEDPolje", this, toolkit, connection, constraint);
			addParentWrapper(ISCEDPolje, "fkPredMLISCEDPolje");
		}
		if (continueExpand("najUzaOrgJed", constraint)) {
			najUzaOrgJed = new OrgJedWrapper("najUzaOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(najUzaOrgJed, "fkPredMLNajUzaOrgJed");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPredMLOrgJed");
		}
		if (continueExpand("orgJedIzv", constraint)) {
			orgJedIzv = new OrgJedWrapper("orgJedIzv", this, toolkit, connection, constraint);
			addParentWrapper(orgJedIzv, "fkPredMLOrgJedIzv");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredMLWrapper(RowWrapperExpandConstraint constraint) {
		this("pred", null, null, null, constraint);
	}
}
