/*
 * Describes a studStuDom row and can link it to an orgJed and a studVU parent. Each parent is
 * built only when the constraint allows its name, then registered under its foreign key before the
 * QBE manager, references and default order are set. The two short constructors differ only in
 * whether a constraint is passed, and both give a top-level wrapper named studStuDom.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudStuDomTable;

import java.sql.Connection;

/**
 * Row wrapper for table studStuDom. Its parents orgJed and studVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudStuDomWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifUstanova;

	public OrgJedWrapper orgJed;
	public StudVUWrapper studVU;

	public StudStuDomWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStuDomTable());

		// Building orgJed before studVU fixes the order in which the two parents are registered. A
		// refused parent stays null.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudStuDomOrgJed");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudStuDomStudVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStuDomWrapper() {
		this("studStuDom", null, null, null, null);
	}

	public StudStuDomWrapper(RowWrapperExpandConstraint constraint) {
		this("studStuDom", null, null, null, constraint);
	}
}
