/*
 * Wraps one studMentor row and up to five parents: orgJed, osoba, smjer, stud and studVU. Each
 * parent is built only if continueExpand permits and is linked by its own foreign key name. Every
 * parent gets this wrapper as its child and the same constraint, so each can expand further. Query
 * by example, references and default ordering follow once all parents are attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudMentorTable;

import java.sql.Connection;

/**
 * Row wrapper for table studMentor. Its parents orgJed, osoba, smjer, stud and studVU are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StudMentorWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField rbrIzborMentor;
	public DateField datDodjelaMentor;
	public CharField mentorVazi;
	public CharField napStudMentor;
	public CharField oznOsoba;

	/**
	 * Each of these stays null when its name was refused. stud and studVU can expand into further
	 * wrappers, so under a permissive constraint one StudMentorWrapper builds a wide tree.
	 */
	public OrgJedWrapper orgJed;
	public OsobaWrapper osoba;
	public SmjerWrapper smjer;
	public StudWrapper stud;
	public StudVUWrapper studVU;

	public StudMentorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudMentorTable());

		// The order of these blocks sets the order in which parents are added through
		// addParentWrapper.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudMentorOrgJed");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkStudMentorOsoba");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudMentorSmjer");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudMentorStud");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudMentorStudVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only the no-argument short form is offered. It passes a null constraint, so how far a root
	 * expands depends on how continueExpand handles null.
	 */
	public StudMentorWrapper() {
		this("studMentor", null, null, null, null);
	}
}
