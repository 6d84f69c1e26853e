/*
 * Maps one studStuDom2 row and links it to studVU, orgJed and its studStuDomGlava parent row, each
 * built only after the table is set. Setup ends with the query-by-example manager, references and
 * default ordering, in that order, once all allowed parents are registered.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudStuDom2Table;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studStuDom2. Its parents studVU, orgJed, studStuDomGlava are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StudStuDom2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifUstanova;
	public SmallintField akGodina;

	public StudVUWrapper studVU;
	public OrgJedWrapper orgJed;
	public StudStuDomGlavaWrapper studStuDomGlava;

	public StudStuDom2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStuDom2Table());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudStuDom2StudVU");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudStuDom2OrgJed");
		}
		// StudStuDomGlavaWrapper adds its own computed akGodina2 and up to two OrgJedWrapper
		// parents, vu and orgJed, under the same constraint. That orgJed is a separate wrapper
		// from the orgJed parent of this class.
		if (continueExpand("studStuDomGlava", constraint)) {
			studStuDomGlava = new StudStuDomGlavaWrapper("studStuDomGlava", this, toolkit, connection, constraint);
			addParentWrapper(studStuDomGlava, "fkStudStuDom2StudStuDomGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStuDom2Wrapper(RowWrapperExpandConstraint constraint) {
		// Root form: named after the table, with no child, toolkit or connection.
		this("studStuDom2", null, null, null, constraint);
	}
}
