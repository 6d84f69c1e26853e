/*
 * Maps a row of raspParamVU, which holds a faculty code and small integer settings for days,
 * hours, pauses and an interval. The constructor sets toolkit, connection, child and table, then
 * adds orgJed as a parent if the constraint admits it. Query-by-example, references and default
 * ordering follow.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RaspParamVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table raspParamVU. Its parent orgJed is built only where the expand constraint
 * allows, so it may stay null.
 */
public class RaspParamVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField brojDanaNaRasp;
	public SmallintField krajnjiSatRasp;
	public SmallintField osnVremInt;
	public SmallintField pocetniSatRasp;
	public SmallintField trajePauza;
	public SmallintField trajeSatNastava;

	public OrgJedWrapper orgJed;

	public RaspParamVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RaspParamVUTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkRaspParamVUOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The two short constructors differ only in passing null or the caller's constraint.
	 */
	public RaspParamVUWrapper() {
		this("raspParamVU", null, null, null, null);
	}

	public RaspParamVUWrapper(RowWrapperExpandConstraint constraint) {
		this("raspParamVU", null, null, null, constraint);
	}
}
