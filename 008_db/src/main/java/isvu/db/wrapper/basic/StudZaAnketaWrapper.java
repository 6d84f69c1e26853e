/*
 * Binds one studZaAnketa row to typed columns and may link two parents: the KalendarAnketaWrapper
 * from isvu.db.wrapper.anketa and this package's StudVUWrapper, through
 * fkStudZaAnketaKalendarAnketa and fkStudZaAnketaStudVU. StudVUWrapper expands its own parents
 * with the same constraint, so allowing studVU here can pull in a deep tree of further wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudZaAnketaTable;
import isvu.db.wrapper.anketa.KalendarAnketaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studZaAnketa. Its parents kalendarAnketa and studVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudZaAnketaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public IntegerField sifAnketa;
	public CharField oznElustNast;

	public KalendarAnketaWrapper kalendarAnketa;
	public StudVUWrapper studVU;

	public StudZaAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaAnketaTable());

		// kalendarAnketa is tried before studVU, and each receives this wrapper as its child.
		if (continueExpand("kalendarAnketa", constraint)) {
			kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, toolkit, connection, constraint);
			addParentWrapper(kalendarAnketa, "fkStudZaAnketaKalendarAnketa");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudZaAnketaStudVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both shorter forms use the name studZaAnketa and pass no child, toolkit or connection. This
	 * one passes a null constraint and the next one passes the caller's.
	 */
	public StudZaAnketaWrapper() {
		this("studZaAnketa", null, null, null, null);
	}

	public StudZaAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("studZaAnketa", null, null, null, constraint);
	}
}
