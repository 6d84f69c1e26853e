/*
 * Wraps a row of prijedlogTemaDiplGlava, adds one computed field, akGodina2, and may attach orgJed
 * and vOsobaPub parents through their foreign keys. akGodina2 is defined and registered before the
 * parents and before the QBE manager. It is therefore already among the wrapper's fields when
 * those steps run.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PrijedlogTemaDiplGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table prijedlogTemaDiplGlava. Its parents orgJed and vOsobaPub are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PrijedlogTemaDiplGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznOsoba;
	/**
	 * Unlike the other fields, this one is created in the constructor rather than matching a plain
	 * column.
	 */
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public VOsobaPubWrapper vOsobaPub;

	public PrijedlogTemaDiplGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijedlogTemaDiplGlavaTable());

		// read-only: the academic year after akGodina, so that the year shows as a pair
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// The value comes from this SQL expression, one more than akGodina on the same row. For
		// example, a row with akGodina 100 reads 101, and under SQL arithmetic a null akGodina
		// gives null.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		// Registered only after its expression is set, so the field is added fully defined.
		addWrapperField(akGodina2);

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPrijedlogTemaDiplGlavaOrgJed");
		}
		// Tested independently of orgJed; each parent is built only when the constraint allows its
		// name.
		if (continueExpand("vOsobaPub", constraint)) {
			vOsobaPub = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaPub, "fkPrijedlogTemaDiplGlavaVOsobaPub");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PrijedlogTemaDiplGlavaWrapper() {
		this("prijedlogTemaDiplGlava", null, null, null, null);
	}

	/**
	 * Shortcut with a constraint; the one above passes null.
	 */
	public PrijedlogTemaDiplGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("prijedlogTemaDiplGlava", null, null, null, constraint);
	}
}
