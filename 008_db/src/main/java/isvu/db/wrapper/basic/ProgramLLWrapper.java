/*
 * Maps a row of programLL: its code, type code, full and short names, an active flag, a comment, a
 * faculty code, an exchange type and a studPrava value. The constructor sets toolkit, connection,
 * child and table, then tries vrProgramLL, orgJed and vrRazmjena in that order. Each is built with
 * this wrapper as its child and registered under a key of the form fkProgramLL plus the parent's
 * name. Query-by-example, references and default ordering follow. ProgramLLMLWrapper and
 * ProgramLLPadezWrapper both build this class as their programLL parent.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ProgramLLTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table programLL. Its parents vrProgramLL, orgJed and vrRazmjena are built only
 * where the expand constraint allows, so each may stay null.
 */
public class ProgramLLWrapper extends RowWrapperML {

	public SmallintField sifProgramLL;
	public IntegerField sifVrProgramLL;
	public CharField nazProgramLL;
	public CharField aktivanProgramLL;
	public CharField komentar;
	public CharField kratNazPotProgramLL;
	public CharField kratNazProgramLL;
	public IntegerField sifVU;
	public SmallintField sifVrRazmjena;
	public CharField studPrava;

	public VrProgramLLWrapper vrProgramLL;
	public OrgJedWrapper orgJed;
	public VrRazmjenaWrapper vrRazmjena;

	public ProgramLLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgramLLTable());

		if (continueExpand("vrProgramLL", constraint)) {
			vrProgramLL = new VrProgramLLWrapper("vrProgramLL", this, toolkit, connection, constraint);
			addParentWrapper(vrProgramLL, "fkProgramLLVrProgramLL");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkProgramLLOrgJed");
		}
		if (continueExpand("vrRazmjena", constraint)) {
			vrRazmjena = new VrRazmjenaWrapper("vrRazmjena", this, toolkit, connection, constraint);
			addParentWrapper(vrRazmjena, "fkProgramLLVrRazmjena");
		}

		// Placed after the three expand blocks, so these calls see every parent the constraint
		// admitted.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The two short constructors differ only in the constraint: one passes the caller's, the other
	 * null. Both name the wrapper programLL and leave toolkit, connection and child null, so the
	 * result has no child.
	 */
	public ProgramLLWrapper(RowWrapperExpandConstraint constraint) {
		this("programLL", null, null, null, constraint);
	}

	public ProgramLLWrapper() {
		this("programLL", null, null, null, null);
	}
}
