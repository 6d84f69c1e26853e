package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudMentorTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.VOsobaPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studMentor. Its parents vOsobaPub, orgJed, smjer, stud, studMentorGlava,
 * studVU are built only where the expand constraint allows, so each may stay null.
 */
public class StudMentorWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public CharField oznOsoba;
	public SmallintField rbrIzborMentor;
	public IntegerField sifOrgJed;
	public CharField mentorVazi;
	public DateField datDodjelaMentor;
	public CharField napStudMentor;

	public VOsobaPubWrapper vOsobaPub;
	public OrgJedWrapper orgJed;
	public SmjerWrapper smjer;
	public StudWrapper stud;
	public StudMentorGlavaWrapper studMentorGlava;
	public StudVUWrapper studVU;

	public StudMentorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudMentorTable());

		if (continueExpand("vOsobaPub", constraint)) {
			vOsobaPub = new VOsobaPubWrapper("vOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaPub, "fkStudMentorVOsobaPub");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudMentorOrgJed");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudMentorSmjer");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudMentorStud");
		}
		if (continueExpand("studMentorGlava", constraint)) {
			studMentorGlava = new StudMentorGlavaWrapper("studMentorGlava", this, toolkit, connection, constraint);
			addParentWrapper(studMentorGlava, "fkStudMentorStudMentorGlava");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudMentorStudVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudMentorWrapper(RowWrapperExpandConstraint constraint) {
		this("studMentor", null, null, null, constraint);
	}
}
