/*
 * Maps one row of studMentorGlava with up to four optional parents. Two of them, orgJed and
 * orgjed, are both OrgJedWrapper instances whose names differ only in letter case. They join
 * through different foreign keys, and each has its own field and its own name passed to
 * continueExpand.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudMentorGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studMentorGlava. Its parents orgJed, smjer, stud, orgjed are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StudMentorGlavaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public IntegerField sifOrgJed;

	public OrgJedWrapper orgJed;
	public SmjerWrapper smjer;
	public StudWrapper stud;
	public OrgJedWrapper orgjed;

	public StudMentorGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudMentorGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudMentorGlavaOrgJed");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudMentorGlavaSmjer");
		}
		if (continueExpand("stud", constraint)) {
			// StudWrapper is in this package; it receives this wrapper as its child along with the
			// shared toolkit, connection and constraint.
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudMentorGlavaStud");
		}
		// Apart from the case of its name, only fkStudMentorGlavaOrgjed distinguishes this parent
		// from the orgJed parent above.
		if (continueExpand("orgjed", constraint)) {
			orgjed = new OrgJedWrapper("orgjed", this, toolkit, connection, constraint);
			addParentWrapper(orgjed, "fkStudMentorGlavaOrgjed");
		}

		// Runs only after all four parent blocks.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudMentorGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with no child wrapper, toolkit or connection.
		this("studMentorGlava", null, null, null, constraint);
	}
}
