/*
 * Binds one studZaDiplStud row to typed columns, with a DecimalField for saldoUkStudStudij, and
 * may link OrgJedWrapper, SmjerWrapper and StudVUWrapper parents through keys prefixed
 * fkStudZaDiplStud. Construction sets the toolkit, child and table first, then tries each parent,
 * then creates the query-by-example manager and sets references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudZaDiplStudTable;

import java.sql.Connection;

/**
 * Row wrapper for table studZaDiplStud. Its parents orgJed, smjer and studVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudZaDiplStudWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public DateField datPravaDo;
	public SmallintField nastGodina;
	public CharField oznGlavniStudij;
	public CharField paralelniStudij;
	public SmallintField razlogPrestanakPrava;
	public DecimalField saldoUkStudStudij;

	public OrgJedWrapper orgJed;
	public SmjerWrapper smjer;
	public StudVUWrapper studVU;

	/**
	 * A parent the constraint refuses is neither built nor registered with addParentWrapper.
	 */
	public StudZaDiplStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaDiplStudTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudZaDiplStudOrgJed");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudZaDiplStudSmjer");
		}
		// Allowing studVU also lets that StudVUWrapper expand up to six parents of its own, each
		// checked against the same constraint.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudZaDiplStudStudVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The shorter forms are named studZaDiplStud with no child, toolkit or connection; only the
	 * second one keeps a constraint.
	 */
	public StudZaDiplStudWrapper() {
		this("studZaDiplStud", null, null, null, null);
	}

	public StudZaDiplStudWrapper(RowWrapperExpandConstraint constraint) {
		this("studZaDiplStud", null, null, null, constraint);
	}
}
