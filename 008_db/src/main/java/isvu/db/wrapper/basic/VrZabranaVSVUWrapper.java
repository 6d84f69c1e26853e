/*
 * Wraps a vrZabranaVSVU row pairing sifVU with sifVrZabranaVs, attaching orgJed and vrZabranaVS
 * parents where the expand constraint allows. The second parent is tested and named as
 * vrZabranaVs, and the default instance name is vrZabranaVsVU. Constraint paths must use those
 * spellings, not the field names.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrZabranaVSVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrZabranaVSVU. Its parents orgJed and vrZabranaVS are built only where the
 * expand constraint allows, so each may stay null.
 */
public class VrZabranaVSVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifVrZabranaVs;

	public OrgJedWrapper orgJed;
	public VrZabranaVSWrapper vrZabranaVS;

	public VrZabranaVSVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrZabranaVSVUTable());

		// Each parent gets this wrapper as its child and the caller's constraint; the two tests
		// are independent of each other.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrZabranaVSVUOrgJed");
		}
		// The instance is named with the same vrZabranaVs string that continueExpand is asked
		// about.
		if (continueExpand("vrZabranaVs", constraint)) {
			vrZabranaVS = new VrZabranaVSWrapper("vrZabranaVs", this, toolkit, connection, constraint);
			addParentWrapper(vrZabranaVS, "fkVrZabranaVSVUVrZabranaVS");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrZabranaVsVU with a null constraint.
	 */
	public VrZabranaVSVUWrapper() {
		this("vrZabranaVsVU", null, null, null, null);
	}

	/**
	 * Same name and top-level, but expanding under the caller's constraint.
	 */
	public VrZabranaVSVUWrapper(RowWrapperExpandConstraint constraint) {
		this("vrZabranaVsVU", null, null, null, constraint);
	}
}
