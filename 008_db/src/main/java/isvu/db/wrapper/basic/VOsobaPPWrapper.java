/*
 * Maps one vOsobaPP row onto typed fields and up to three parents, which the constraint selects:
 * an AkStupWrapper and two OrgJedWrapper objects, osobaIzmjena and osobaMatOrgJed. Each parent
 * gets this wrapper as its child and is registered under its own key name. Query setup follows
 * expansion.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VOsobaPPTable;

import java.sql.Connection;

/**
 * Row wrapper for table vOsobaPP. Its parents akStup, osobaIzmjena and osobaMatOrgJed are built only
 * where the expand constraint allows, so each may stay null.
 */
public class VOsobaPPWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField JMBG;
	public DateField datRodj;
	public CharField imeOsoba;
	public CharField oib;
	public CharField prezOsoba;
	public IntegerField sifAkStup;
	public IntegerField sifIzmjenaUstanova;
	public IntegerField sifMatUstanova;
	public CharField spol;

	/**
	 * Parent fields are set only in their expansion branches and stay null otherwise.
	 */
	public AkStupWrapper akStup;
	public OrgJedWrapper osobaIzmjena;
	public OrgJedWrapper osobaMatOrgJed;

	public VOsobaPPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VOsobaPPTable());

		if (continueExpand("akStup", constraint)) {
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkVOsobaPPAkStup");
		}
		// osobaIzmjena and osobaMatOrgJed share a class but are separate objects with their own
		// names and key names.
		if (continueExpand("osobaIzmjena", constraint)) {
			osobaIzmjena = new OrgJedWrapper("osobaIzmjena", this, toolkit, connection, constraint);
			addParentWrapper(osobaIzmjena, "fkVOsobaPPOsobaIzmjena");
		}
		if (continueExpand("osobaMatOrgJed", constraint)) {
			osobaMatOrgJed = new OrgJedWrapper("osobaMatOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(osobaMatOrgJed, "fkVOsobaPPOsobaMatOrgJed");
		}
		// Runs after expansion, so the QBEManager is created over the accepted parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the instance name vOsobaPP and passes a null toolkit, connection, child and constraint.
	 */
	public VOsobaPPWrapper() {
		this("vOsobaPP", null, null, null, null);
	}
}
