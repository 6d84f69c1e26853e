/*
 * Maps one izvjestajPrijavniListoviGlava row onto public fields: sifVU, akGodina, akGodina2,
 * vrstaPosla and godinaPosla. When the expand constraint allows, it links an OrgJedWrapper parent
 * under fkIzvjestajPrijavniListoviGlavaOrgJed. Both short constructors delegate to the full one,
 * giving a top-level wrapper with no child, toolkit or connection.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzvjestajPrijavniListoviGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajPrijavniListoviGlava. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IzvjestajPrijavniListoviGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField akGodina2;
	public CharField vrstaPosla;
	public CharField godinaPosla;

	public OrgJedWrapper orgJed;

	public IzvjestajPrijavniListoviGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajPrijavniListoviGlavaTable());

		// The parent gets this wrapper as its child and the same constraint, so the constraint
		// also limits any further parents it builds. If the check fails, orgJed stays null.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzvjestajPrijavniListoviGlavaOrgJed");
		}

		// Kept after the parent block. Any new parent must be added above these calls.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form in which only the constraint is chosen by the caller.
	 */
	public IzvjestajPrijavniListoviGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("izvjestajPrijavniListoviGlava", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint, which still reaches the continueExpand check for orgJed.
	 */
	public IzvjestajPrijavniListoviGlavaWrapper() {
		this("izvjestajPrijavniListoviGlava", null, null, null, null);
	}
}
