/*
 * Wraps one row of its table for the framework's query and edit code, with two optional parents of
 * the same type and a derived year field. The long constructor sets toolkit, connection, child and
 * table, registers akGodina2, builds vu and orgJed where the constraint allows, then sets the
 * query-by-example manager, references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudStuDomGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table studStuDomGlava. Its parents vu, orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudStuDomGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifUstanova;
	public SmallintField akGodina;
	public SmallintField akGodina2;

	/**
	 * Both parents are OrgJedWrapper instances, told apart only by their names and keys.
	 */
	public OrgJedWrapper vu;
	public OrgJedWrapper orgJed;

	public StudStuDomGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStuDomGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("vu", constraint)) {
			// The parent gets this wrapper as its child and the same constraint, which limits its
			// expansion as well.
			vu = new OrgJedWrapper("vu", this, toolkit, connection, constraint);
			addParentWrapper(vu, "fkStudStuDomGlavaVu");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudStuDomGlavaOrgJed");
		}

		// Set once both parents are registered, so the manager is built over the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStuDomGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level wrapper with no child, toolkit or connection, passed on as null to the
		// parents.
		this("studStuDomGlava", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// akGodina 2021 gives akGodina2 2022; with akGodina null, akGodina2 keeps its old value.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
