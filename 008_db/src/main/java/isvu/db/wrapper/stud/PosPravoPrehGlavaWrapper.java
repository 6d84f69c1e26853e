/*
 * Wraps one row of its table for the framework's query and edit code, and adds one derived year
 * field. The long constructor sets toolkit, connection, child and table, registers akGodina2, then
 * builds each parent the constraint allows, and sets the query-by-example manager, references and
 * default order last. akGodina2 follows a row only once fillUnboundWrapperFields runs after
 * akGodina holds that row's value.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PosPravoPrehGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrPosPravoPrehWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table posPravoPrehGlava. Its parents orgJed, vrPosPravoPreh are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PosPravoPrehGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifVrPosPravoPreh;
	public IntegerField sifOrgJed;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public VrPosPravoPrehWrapper vrPosPravoPreh;

	public PosPravoPrehGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PosPravoPrehGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			// Each parent gets this wrapper as its child and the same constraint, so the
			// constraint also decides how far the parents' own parents expand.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPosPravoPrehGlavaOrgJed");
		}
		if (continueExpand("vrPosPravoPreh", constraint)) {
			vrPosPravoPreh = new VrPosPravoPrehWrapper("vrPosPravoPreh", this, toolkit, connection, constraint);
			addParentWrapper(vrPosPravoPreh, "fkPosPravoPrehGlavaVrPosPravoPreh");
		}

		// Runs after the derived field and the parents are registered, so the manager is built
		// over the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PosPravoPrehGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Builds a top-level wrapper with no child, toolkit or connection; the same nulls reach
		// every parent it builds.
		this("posPravoPrehGlava", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// Example: akGodina 2021 gives akGodina2 2022. A null akGodina leaves akGodina2 untouched,
		// so it keeps its previous value.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
