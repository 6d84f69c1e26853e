/*
 * Wraps one row of its table for the framework's query and edit code, with up to four parent
 * wrappers and a derived year field. The long constructor sets toolkit, connection, child and
 * table, registers akGodina2, then builds each parent the constraint allows. The query-by-example
 * manager, references and default order are set last. fillUnboundWrapperFields fills akGodina2
 * from akGodina once a row's values are in place.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudStipendGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.VrStipendijaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table studStipendGlava. Its parents orgJedUstanova, orgJedStipenditor, orgJedVU,
 * vrStipendija are built only where the expand constraint allows, so each may stay null.
 */
public class StudStipendGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifUstanova;
	public IntegerField sifStipenditor;
	public IntegerField sifVrStipendija;
	public SmallintField akGodina;
	public SmallintField akGodina2;

	/**
	 * Three parents share the type OrgJedWrapper; each is a separate instance with its own name
	 * and key, so each can point to a different row.
	 */
	public OrgJedWrapper orgJedUstanova;
	public OrgJedWrapper orgJedStipenditor;
	public OrgJedWrapper orgJedVU;
	public VrStipendijaWrapper vrStipendija;

	public StudStipendGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStipendGlavaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("orgJedUstanova", constraint)) {
			// Each parent takes this wrapper as its child and the same toolkit, connection and
			// constraint, so the constraint also limits the parents' own expansion.
			orgJedUstanova = new OrgJedWrapper("orgJedUstanova", this, toolkit, connection, constraint);
			addParentWrapper(orgJedUstanova, "fkStudStipendGlavaOrgJedUstanova");
		}
		// continueExpand is asked per name, so the constraint can expand one of the three org
		// parents and not another.
		if (continueExpand("orgJedStipenditor", constraint)) {
			orgJedStipenditor = new OrgJedWrapper("orgJedStipenditor", this, toolkit, connection, constraint);
			addParentWrapper(orgJedStipenditor, "fkStudStipendGlavaOrgJedStipenditor");
		}
		if (continueExpand("orgJedVU", constraint)) {
			orgJedVU = new OrgJedWrapper("orgJedVU", this, toolkit, connection, constraint);
			addParentWrapper(orgJedVU, "fkStudStipendGlavaOrgJedVU");
		}
		if (continueExpand("vrStipendija", constraint)) {
			vrStipendija = new VrStipendijaWrapper("vrStipendija", this, toolkit, connection, constraint);
			addParentWrapper(vrStipendija, "fkStudStipendGlavaVrStipendija");
		}

		// Comes after all parents that were built are registered, so the manager is built over the
		// complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStipendGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level wrapper: no child, toolkit or connection, and all four parents get these
		// nulls.
		this("studStipendGlava", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// Example: akGodina 2021 sets akGodina2 to 2022; a null akGodina leaves akGodina2
		// unchanged.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
