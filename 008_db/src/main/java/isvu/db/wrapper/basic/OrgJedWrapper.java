/*
 * Wraps one row of orgJed and attaches up to five parents. Three of them, genOrgJed, nadOrgJed and
 * matOrgJed, are orgJed rows again and so build further OrgJedWrappers. A second constraint,
 * cycle, is checked together with the caller's on those three links so the recursion stops, while
 * mjesto and vrOrgJed depend on the caller's constraint alone. All parents share this wrapper's
 * toolkit, connection and constraint, and the QBE manager, references and default order are set
 * once every allowed parent is attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.OrgJedTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table orgJed. Its parents genOrgJed, mjesto, nadOrgJed, matOrgJed and vrOrgJed
 * are built only where the expand constraint allows, so each may stay null.
 */
public class OrgJedWrapper extends RowWrapperML {

	public IntegerField sifOrgJed;
	public CharField nazOrgJed;
	public CharField ulicaBr;
	public CharField kratOrgJed;
	public CharField oznDrzava;
	public CharField postOzn;
	public IntegerField sifMatOrgJed;
	public IntegerField sifNadOrgJed;
	public IntegerField sifVrOrgJed;
	public IntegerField sifGenOrgJed;
	public CharField emailOrgJed;
	public CharField urlOrgJed;
	public CharField faksOrgJed;
	public CharField telOrgJed;
	public CharField AAIDNSDomena;
	public CharField AAIdc;
	public CharField aktivna;
	public CharField OIB;
	public IntegerField sifUpisnikVU;

	public OrgJedWrapper genOrgJed;
	public MjestoWrapper mjesto;
	public OrgJedWrapper nadOrgJed;
	public OrgJedWrapper matOrgJed;
	public VrOrgJedWrapper vrOrgJed;

	public OrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OrgJedTable());

		// genOrgJed, nadOrgJed and matOrgJed lead back to this wrapper; only their first level is
		// built, also under a caller's constraint, so the tree ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*");
		// With no caller constraint, cycle itself is handed down, so mjesto, vrOrgJed and every
		// nested OrgJedWrapper receive the cycle pattern rather than null.
		if (constraint == null) {
			constraint = cycle;
		}
		// Both checks must pass, so a caller's constraint can only narrow these links and never
		// reopen what cycle closes. Each nested OrgJedWrapper builds its own cycle again in its
		// own constructor.
		if (continueExpand("genOrgJed", constraint) && continueExpand("genOrgJed", cycle)) {
			genOrgJed = new OrgJedWrapper("genOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(genOrgJed, "fkOrgJedGenOrgJed");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkOrgJedMjesto");
		}
		if (continueExpand("nadOrgJed", constraint) && continueExpand("nadOrgJed", cycle)) {
			nadOrgJed = new OrgJedWrapper("nadOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(nadOrgJed, "fkOrgJedNadOrgJed");
		}
		if (continueExpand("matOrgJed", constraint) && continueExpand("matOrgJed", cycle)) {
			matOrgJed = new OrgJedWrapper("matOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(matOrgJed, "fkOrgJedMatOrgJed");
		}
		if (continueExpand("vrOrgJed", constraint)) {
			vrOrgJed = new VrOrgJedWrapper("vrOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(vrOrgJed, "fkOrgJedVrOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper named orgJed with no child, toolkit or connection.
	 */
	public OrgJedWrapper(RowWrapperExpandConstraint constraint) {
		this("orgJed", null, null, null, constraint);
	}

	/**
	 * With a null constraint this falls through to cycle in the full constructor.
	 */
	public OrgJedWrapper() {
		this("orgJed", null, null, null, null);
	}
}
