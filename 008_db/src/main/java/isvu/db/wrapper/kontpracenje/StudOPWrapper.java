/*
 * Maps one studOP row with its parents mjesto and orgJed and one computed column, oznGrupa, whose
 * SQL the caller supplies. The constructor gives oznGrupa the literal NULL, so the wrapper can be
 * queried before any group subquery is known. setOznGrupaSQL later replaces that expression. Only
 * two constructors exist: the full one, and one that takes just a constraint and uses the name
 * studOP.
 */
package isvu.db.wrapper.kontpracenje;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kontpracenje.StudOPTable;
import isvu.db.wrapper.basic.MjestoWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studOP. Its parents mjesto and orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudOPWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField prezStud;
	public CharField imeStud;
	public CharField JMBG;
	public DateField datRodj;
	public CharField oznDrzavaRodj;
	public CharField postOznRodj;
	public CharField spol;
	public CharField OIB;
	public CharField oznGrupa;

	public MjestoWrapper mjesto;
	public OrgJedWrapper orgJed;

	public StudOPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudOPTable());

		// The teaching group depends on the check the screen shows, which hands its subquery over
		// through setOznGrupaSQL.
		oznGrupa = new CharField(this, "oznGrupa", "", "", 10, 0, true, false);
		// Until setOznGrupaSQL is called, every row reads oznGrupa as NULL.
		oznGrupa.setSqlExpressionSubquery("NULL");
		addWrapperField(oznGrupa);

		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkStudOPMjesto");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudOPOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudOPWrapper(RowWrapperExpandConstraint constraint) {
		// Passes null toolkit, connection and child, so the constraint is the only thing wired in.
		this("studOP", null, null, null, constraint);
	}

	/**
	 * Sets the subquery that gives the student's group; --table-- in it stands for this wrapper's
	 * table.
	 */
	public void setOznGrupaSQL(String oznGrupaSQL) {
		// Replaces the NULL placeholder or any earlier subquery. Nothing here checks the string,
		// so it must be valid SQL for the table that --table-- stands for.
		oznGrupa.setSqlExpressionSubquery(oznGrupaSQL);
	}
}
