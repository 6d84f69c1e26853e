/*
 * Maps one studRasporedGrupaGlava row, which is the parent row of studRasporedGrupa2 rows, and
 * links it to orgJed, stud and studVUOP. Setup follows the same fixed order as the other wrappers
 * here: table, then parents, then the query-by-example manager, references and default ordering.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.StudRasporedGrupaGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studRasporedGrupaGlava. Its parents orgJed, stud and studVUOP are built
 * only where the expand constraint allows, so each may stay null.
 */
public class StudRasporedGrupaGlavaWrapper extends RowWrapper {

	/**
	 * JMBAG and sifVU are the only column fields this wrapper declares; any other data comes
	 * through the parent wrappers once they are expanded.
	 */
	public CharField JMBAG;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public StudWrapper stud;
	public StudVUOPWrapper studVUOP;

	public StudRasporedGrupaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudRasporedGrupaGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudRasporedGrupaGlavaOrgJed");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudRasporedGrupaGlavaStud");
		}
		if (continueExpand("studVUOP", constraint)) {
			studVUOP = new StudVUOPWrapper("studVUOP", this, toolkit, connection, constraint);
			addParentWrapper(studVUOP, "fkStudRasporedGrupaGlavaStudVUOP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudRasporedGrupaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: named after the table, with no child, toolkit or connection.
		this("studRasporedGrupaGlava", null, null, null, constraint);
	}
}
