/*
 * Wraps one paramEPotvrda row and, where the expand constraint allows, its orgJed parent over
 * fkParamEPotvrdaOrgJed and its jezik parent over fkParamEPotvrdaJezik. The parents are attached
 * first, then the QBE manager, references and default ordering are set, so those steps happen with
 * the parents in place.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ParamEPotvrdaTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramEPotvrda. Its parents orgJed and jezik are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ParamEPotvrdaWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifVU;
	public CharField datotekaSaLogom;
	public CharField ispisECTSbodova;
	public CharField ispisNastGodina;
	public CharField ispisNazMjestoUzNazVU;
	public CharField ispisSteceniNaziv;
	public CharField logoHeight;
	public CharField tezinskiProsjekOcjena;

	public OrgJedWrapper orgJed;
	public JezikWrapper jezik;

	public ParamEPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamEPotvrdaTable());

		// Each parent is decided on its own, so one can be built while the other stays null. Code
		// reading orgJed or jezik must check for null.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamEPotvrdaOrgJed");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkParamEPotvrdaJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only way to build a top-level instance, named paramEPotvrda, with null child,
	 * toolkit and connection. Passing null as the constraint leaves the choice of parents to
	 * continueExpand.
	 */
	public ParamEPotvrdaWrapper(RowWrapperExpandConstraint constraint) {
		this("paramEPotvrda", null, null, null, constraint);
	}
}
