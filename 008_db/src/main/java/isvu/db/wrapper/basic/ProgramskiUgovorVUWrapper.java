/*
 * Maps a row of programskiUgovorVU, which ties a contract code to a faculty code with year bounds
 * and maxBrojRata. The constructor sets toolkit, connection, child and table, then tries
 * programskiUgovor and orgJed as parents. Each is built with this wrapper as its child and
 * registered under an fkProgramskiUgovorVU key. Query-by-example, references and default ordering
 * come last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ProgramskiUgovorVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table programskiUgovorVU. Its parents programskiUgovor and orgJed are built only
 * where the expand constraint allows, so each may stay null.
 */
public class ProgramskiUgovorVUWrapper extends RowWrapper {

	public IntegerField sifProgramskiUgovor;
	public IntegerField sifVU;
	public SmallintField akGodinaDo;
	public SmallintField akGodinaOd;
	public SmallintField maxBrojRata;
	/**
	 * A second pair of year columns next to akGodinaOd and akGodinaDo, matching the same four
	 * columns in ProgramskiUgovorWrapper.
	 */
	public SmallintField akGodinaDo2;
	public SmallintField akGodinaOd2;

	public ProgramskiUgovorWrapper programskiUgovor;
	public OrgJedWrapper orgJed;

	public ProgramskiUgovorVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgramskiUgovorVUTable());

		if (continueExpand("programskiUgovor", constraint)) {
			programskiUgovor = new ProgramskiUgovorWrapper("programskiUgovor", this, toolkit, connection, constraint);
			addParentWrapper(programskiUgovor, "fkProgramskiUgovorVUProgramskiUgovor");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkProgramskiUgovorVUOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short constructor; it names the wrapper programskiUgovorVU and passes the
	 * constraint through.
	 */
	public ProgramskiUgovorVUWrapper(RowWrapperExpandConstraint constraint) {
		this("programskiUgovorVU", null, null, null, constraint);
	}
}
