/*
 * Maps one row of prijedlogTemaDiplSmjer onto typed column fields and builds the wrappers of the
 * tables it refers to. The main constructor first sets the toolkit, connection, child and table.
 * It then creates each parent the constraint admits, with this object as its child, and registers
 * it under its fk name. Only after that does it set up query-by-example, references and default
 * ordering. The two short constructors use the table name as the wrapper name and leave toolkit,
 * connection and child null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PrijedlogTemaDiplSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table prijedlogTemaDiplSmjer. Its parents orgJed, osoba, prijedlogTemaDipl and smjer
 * are built only where the expand constraint allows, so each may stay null.
 */
public class PrijedlogTemaDiplSmjerWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public CharField oznOsoba;
	public SmallintField rbrTema;

	public OrgJedWrapper orgJed;
	public OsobaWrapper osoba;
	public PrijedlogTemaDiplWrapper prijedlogTemaDipl;
	public SmjerWrapper smjer;

	public PrijedlogTemaDiplSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PrijedlogTemaDiplSmjerTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPrijedlogTemaDiplSmjerOrgJed");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkPrijedlogTemaDiplSmjerOsoba");
		}
		if (continueExpand("prijedlogTemaDipl", constraint)) {
			// PrijedlogTemaDiplWrapper tries seven parents of its own with this same constraint,
			// so admitting it here can pull in a chain of further wrappers above this one.
			prijedlogTemaDipl = new PrijedlogTemaDiplWrapper("prijedlogTemaDipl", this, toolkit, connection, constraint);
			addParentWrapper(prijedlogTemaDipl, "fkPrijedlogTemaDiplSmjerPrijedlogTemaDipl");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPrijedlogTemaDiplSmjerSmjer");
		}
		// These calls run only after every admitted parent has been added, so they see this
		// wrapper with its full set of parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PrijedlogTemaDiplSmjerWrapper() {
		this("prijedlogTemaDiplSmjer", null, null, null, null);
	}

	public PrijedlogTemaDiplSmjerWrapper(RowWrapperExpandConstraint constraint) {
		// Differs from the no-argument form only in passing the caller's constraint instead of
		// null.
		this("prijedlogTemaDiplSmjer", null, null, null, constraint);
	}
}
