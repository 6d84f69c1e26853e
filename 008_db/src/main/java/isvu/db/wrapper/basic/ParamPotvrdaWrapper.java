/*
 * Wraps one paramPotvrda row, with its many char fields and an integer sifVU. Where the expand
 * constraint allows, it also wraps its orgJed parent over fkParamPotvrdaOrgJed and its jezik
 * parent over fkParamPotvrdaJezik. The parents are attached before the QBE manager, references and
 * default ordering, so those steps run with whatever parents were built.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ParamPotvrdaTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramPotvrda. Its parents orgJed and jezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamPotvrdaWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifVU;
	public CharField datotekaSaLogom;
	public CharField datotekaSaPotpisom;
	public CharField datotekaSaPotpisom2;
	public CharField imePotpisnika;
	public CharField imePotpisnika2;
	public CharField ispisECTSbodova;
	public CharField ispisNastGodina;
	public CharField ispisNazMjestoUzNazVU;
	public CharField ispisPotpisnika;
	public CharField ispisSteceniNaziv;
	public CharField logoHeight;
	public CharField naslovPotpisnika;
	public CharField naslovPotpisnika2;
	public CharField potpisUvijekNaDno;
	public CharField prefiksBrojPotvrde;
	public CharField tezinskiProsjekOcjena;

	public OrgJedWrapper orgJed;
	public JezikWrapper jezik;

	public ParamPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamPotvrdaTable());

		// The orgJed and jezik checks are independent, so either may stay null; callers must check
		// before dereferencing them.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamPotvrdaOrgJed");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkParamPotvrdaJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named paramPotvrda with null child, toolkit and connection. A
	 * constraint must be passed, since there is no no-argument constructor.
	 */
	public ParamPotvrdaWrapper(RowWrapperExpandConstraint constraint) {
		this("paramPotvrda", null, null, null, constraint);
	}
}
