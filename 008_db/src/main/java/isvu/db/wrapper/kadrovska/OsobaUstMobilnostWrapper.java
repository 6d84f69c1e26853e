/*
 * Wraps one osobaUstMobilnost row: a numbered mobility entry with its partner unit, program, dates
 * and free-text columns. Up to three parent wrappers hang off it, each linked through its own
 * foreign key. The constructor registers them before setting up query-by-example, references and
 * default ordering, so those steps see every parent that was built.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.kadrovska.OsobaUstMobilnostTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.ProgramLLWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table osobaUstMobilnost. Its parents orgJed, programLL and osobaUst are built
 * only where the expand constraint allows, so each may stay null.
 */
public class OsobaUstMobilnostWrapper extends RowWrapper {

	public SmallintField rbrMobilnost;
	public CharField oznOsoba;
	public IntegerField sifOrgJedPartner;
	public SmallintField sifProgramLL;
	public IntegerField sifUstanova;
	public CharField brojRjesenje;
	public DateField datumDo;
	public DateField datumOd;
	public DateField datumRjesenje;
	public CharField napomena;
	public CharField tipMobilnost;

	public OrgJedWrapper orgJed;
	public ProgramLLWrapper programLL;
	public OsobaUstWrapper osobaUst;

	public OsobaUstMobilnostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaUstMobilnostTable());

		// Parents are built in the order orgJed, programLL, osobaUst, which is also the order in
		// which they are registered.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkOsobaUstMobilnostOrgJed");
		}
		if (continueExpand("programLL", constraint)) {
			programLL = new ProgramLLWrapper("programLL", this, toolkit, connection, constraint);
			addParentWrapper(programLL, "fkOsobaUstMobilnostProgramLL");
		}
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkOsobaUstMobilnostOsobaUst");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child wrapper, toolkit or connection.
	 */
	public OsobaUstMobilnostWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaUstMobilnost", null, null, null, constraint);
	}

	/**
	 * Also top-level, but with a null constraint, so every continueExpand call decides its parent
	 * with no constraint given.
	 */
	public OsobaUstMobilnostWrapper() {
		this("osobaUstMobilnost", null, null, null, null);
	}
}
