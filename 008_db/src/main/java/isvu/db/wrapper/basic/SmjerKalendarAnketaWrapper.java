/*
 * Maps one smjerKalendarAnketa row, which carries year, unit and survey keys, and may link parent
 * wrappers for kalendarAnketa, from the anketa package, and smjer. Construction binds toolkit and
 * connection and sets the table. It then attaches the permitted parents, and only after that
 * creates the QBE manager and sets references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SmjerKalendarAnketaTable;
import isvu.db.wrapper.anketa.KalendarAnketaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table smjerKalendarAnketa. Its parents kalendarAnketa and smjer are built only where
 * the expand constraint allows, so each may stay null.
 */
public class SmjerKalendarAnketaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public SmallintField sifSmjer;
	public IntegerField sifAnketa;
	public CharField oznElustNast;

	public KalendarAnketaWrapper kalendarAnketa;
	public SmjerWrapper smjer;

	public SmjerKalendarAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SmjerKalendarAnketaTable());

		if (continueExpand("kalendarAnketa", constraint)) {
			kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, toolkit, connection, constraint);
			addParentWrapper(kalendarAnketa, "fkSmjerKalendarAnketaKalendarAnketa");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSmjerKalendarAnketaSmjer");
		}
		// These three calls come after every parent is attached, so they run over the complete
		// wrapper tree.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * A null constraint is passed as well; whether parents are built then rests on continueExpand.
	 */
	public SmjerKalendarAnketaWrapper() {
		this("smjerKalendarAnketa", null, null, null, null);
	}

	/**
	 * Root wrapper with no child, toolkit or connection, but with a constraint chosen by the
	 * caller.
	 */
	public SmjerKalendarAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("smjerKalendarAnketa", null, null, null, constraint);
	}
}
