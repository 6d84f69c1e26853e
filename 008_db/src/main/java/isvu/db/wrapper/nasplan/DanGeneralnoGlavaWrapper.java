/*
 * Wraps one danGeneralnoGlava row (akGodina, sifOrgJed, oznZakljucan, sifVrDan) with optional
 * parents orgJed and vrDan. It adds one computed field, akGodina2, which is filled from akGodina
 * rather than from a column. DanGeneralno2Wrapper, DanRbrUstrojNastSmjerWrapper and
 * DanUstrojNastSmjerWrapper use it as a parent, so its own parents appear inside their trees too.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.DanGeneralnoGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrDanWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table danGeneralnoGlava. Its parents orgJed and vrDan are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DanGeneralnoGlavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifOrgJed;
	public CharField oznZakljucan;
	public IntegerField sifVrDan;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public VrDanWrapper vrDan;

	public DanGeneralnoGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DanGeneralnoGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// The field is registered before any parent is built and before the query-by-example
		// manager is created from this wrapper.
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDanGeneralnoGlavaOrgJed");
		}
		if (continueExpand("vrDan", constraint)) {
			vrDan = new VrDanWrapper("vrDan", this, toolkit, connection, constraint);
			addParentWrapper(vrDan, "fkDanGeneralnoGlavaVrDan");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DanGeneralnoGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("danGeneralnoGlava", null, null, null, constraint);
	}

	/**
	 * Reads akGodina, so akGodina must already hold the row's value when this runs. A stored 7
	 * gives akGodina2 the value 8. When akGodina is null, akGodina2 is not touched at all, not
	 * even cleared.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
