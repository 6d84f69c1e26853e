/*
 * Wraps a zabranaVS row holding JMBAG, sifVU, sifVrZabranaVs and a zabrana value. It attaches the
 * studVU and vrZabranaVS parents through their foreign keys where the expand constraint allows.
 * Expand checks here use vrZabranaVS, while the default instance name is zabranaVs, so constraint
 * paths naming this wrapper must use that spelling.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ZabranaVSTable;

import java.sql.Connection;

/**
 * Row wrapper for table zabranaVS. Its parents studVU and vrZabranaVS are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ZabranaVSWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifVrZabranaVs;
	public CharField zabrana;

	public StudVUWrapper studVU;
	public VrZabranaVSWrapper vrZabranaVS;

	public ZabranaVSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZabranaVSTable());

		// Each parent gets this wrapper as its child and the caller's constraint; the two tests
		// are independent of each other.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkZabranaVSStudVU");
		}
		if (continueExpand("vrZabranaVS", constraint)) {
			vrZabranaVS = new VrZabranaVSWrapper("vrZabranaVS", this, toolkit, connection, constraint);
			addParentWrapper(vrZabranaVS, "fkZabranaVSVrZabranaVS");
		}
		// Runs after both parent steps, whichever parents were built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named zabranaVs with a null constraint.
	 */
	public ZabranaVSWrapper() {
		this("zabranaVs", null, null, null, null);
	}

	/**
	 * Same name and top-level, expanding under the caller's constraint.
	 */
	public ZabranaVSWrapper(RowWrapperExpandConstraint constraint) {
		this("zabranaVs", null, null, null, constraint);
	}
}
