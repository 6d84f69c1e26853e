/*
 * Binds one studZaDiplStudMentor row to typed columns, including a DecimalField for
 * saldoUkStudStudij, and may link OrgJedWrapper, OsobaWrapper, SmjerWrapper and StudVUWrapper
 * parents through keys prefixed fkStudZaDiplStudMentor. It carries the columns of studZaDiplStud
 * plus oznOsoba and postojiDiplZavIspit, and adds the osoba parent to that table's three.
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

import isvu.db.table.basic.StudZaDiplStudMentorTable;

import java.sql.Connection;

/**
 * Row wrapper for table studZaDiplStudMentor. Its parents orgJed, osoba, smjer and studVU are built
 * only where the expand constraint allows, so each may stay null.
 */
public class StudZaDiplStudMentorWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public DateField datPravaDo;
	public SmallintField nastGodina;
	public CharField oznGlavniStudij;
	public CharField oznOsoba;
	public CharField paralelniStudij;
	public CharField postojiDiplZavIspit;
	public SmallintField razlogPrestanakPrava;
	public DecimalField saldoUkStudStudij;

	public OrgJedWrapper orgJed;
	public OsobaWrapper osoba;
	public SmjerWrapper smjer;
	public StudVUWrapper studVU;

	/**
	 * Parents are tried in the order orgJed, osoba, smjer, studVU, and each gets this wrapper as
	 * its child along with the same constraint, toolkit and connection. The studVU parent expands
	 * further on its own, so a permissive constraint can build a large tree here.
	 */
	public StudZaDiplStudMentorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaDiplStudMentorTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudZaDiplStudMentorOrgJed");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkStudZaDiplStudMentorOsoba");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudZaDiplStudMentorSmjer");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudZaDiplStudMentorStudVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The shorter forms use the name studZaDiplStudMentor with no child, toolkit or connection.
	 * This one passes a null constraint and the next one passes the caller's.
	 */
	public StudZaDiplStudMentorWrapper() {
		this("studZaDiplStudMentor", null, null, null, null);
	}

	public StudZaDiplStudMentorWrapper(RowWrapperExpandConstraint constraint) {
		this("studZaDiplStudMentor", null, null, null, constraint);
	}
}
