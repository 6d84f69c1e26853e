/*
 * Builds the wrapper for table danGeneralno, which has two optional parents, vrDan and orgJed.
 * Each is tested against the constraint. If built, it takes this wrapper as its child and the
 * shared constraint, so its own parents may expand too, and it is attached under its foreign key.
 * The query-by-example manager, references and ordering are set up after both checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DanGeneralnoTable;

import java.sql.Connection;

/**
 * Row wrapper for table danGeneralno. Its parents vrDan, orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DanGeneralnoWrapper extends RowWrapper {

	public IntegerField sifVrDan;
	public IntegerField sifOrgJed;
	public SmallintField akGodina;
	public DateField datumOd;
	public DateField datumDo;
	public IntegerField sifVU;

	/**
	 * For example, allowing vrDan but not orgJed builds only VrDanWrapper, linked through
	 * fkDanGeneralnoVrDan.
	 */
	public VrDanWrapper vrDan;
	public OrgJedWrapper orgJed;

	public DanGeneralnoWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DanGeneralnoTable());

		if (continueExpand("vrDan", constraint)) {
			vrDan = new VrDanWrapper("vrDan", this, toolkit, connection, constraint);
			addParentWrapper(vrDan, "fkDanGeneralnoVrDan");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDanGeneralnoOrgJed");
		}

		// This follows both parent blocks, so the setup sees whichever parents were attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DanGeneralnoWrapper(RowWrapperExpandConstraint constraint) {
		this("danGeneralno", null, null, null, constraint);
	}

	public DanGeneralnoWrapper() {
		// This top-level form passes null for the context; the null constraint still goes through
		// continueExpand for both parents.
		this("danGeneralno", null, null, null, null);
	}
}
