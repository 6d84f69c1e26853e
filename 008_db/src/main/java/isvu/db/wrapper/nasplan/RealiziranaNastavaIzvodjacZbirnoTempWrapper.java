/*
 * Wraps one row of realiziranaNastavaIzvodjacZbirnoTemp, a table of thirteen columns that include
 * decimal hour and norm figures and a pkey column. Up to two parents, an OrgJed wrapper and
 * vrNastVU, are attached before the QBE manager, references and default ordering are set. No other
 * fields are built here and there is no dbModel setting, so the class is pure wiring of table and
 * parents.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.RealiziranaNastavaIzvodjacZbirnoTempTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrNastVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table realiziranaNastavaIzvodjacZbirnoTemp. Its parents orgJedParam and vrNastVU
 * are built only where the expand constraint allows, so each may stay null.
 */
public class RealiziranaNastavaIzvodjacZbirnoTempWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznVrNast;
	public CharField oznOrigNast;
	public CharField oznOsoba;
	public DecimalField ponder;
	public DecimalField kontaktSatiUk;
	public DecimalField radniSatiUk;
	public DecimalField normaSat;
	public DecimalField normaSatiUk;
	public IntegerField sifVUParam;
	public SmallintField akGodinaOdParam;
	public IntegerField pkey;

	public OrgJedWrapper orgJedParam;
	public VrNastVUWrapper vrNastVU;

	public RealiziranaNastavaIzvodjacZbirnoTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RealiziranaNastavaIzvodjacZbirnoTempTable());

		// The OrgJed parent is registered under orgJedParam rather than orgJed, both for the
		// constraint check and in the key name. A constraint must use orgJedParam to reach it.
		if (continueExpand("orgJedParam", constraint)) {
			orgJedParam = new OrgJedWrapper("orgJedParam", this, toolkit, connection, constraint);
			addParentWrapper(orgJedParam, "fkRealiziranaNastavaIzvodjacZbirnoTempOrgJedParam");
		}
		// Checked independently of orgJedParam, so either parent can be present without the other.
		if (continueExpand("vrNastVU", constraint)) {
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkRealiziranaNastavaIzvodjacZbirnoTempVrNastVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short form. A constraint must be passed, and the wrapper is built with null child,
	 * toolkit and connection.
	 */
	public RealiziranaNastavaIzvodjacZbirnoTempWrapper(RowWrapperExpandConstraint constraint) {
		this("realiziranaNastavaIzvodjacZbirnoTemp", null, null, null, constraint);
	}
}
