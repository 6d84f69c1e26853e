/*
 * Maps one statusNaOdslusan row, a course delivery status per academic year, and may link the
 * nasprog izvPred parent. It also adds a derived column, akGodina2, computed in SQL. The derived
 * field is registered before any parent is attached, and all of this comes before the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StatusNaOdslusanTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table statusNaOdslusan. Its parent izvPred is built only where the expand constraint
 * allows, so it may stay null.
 */
public class StatusNaOdslusanWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public DateField datPromStat;
	public SmallintField akGodina2;

	public IzvPredWrapper izvPred;

	public StatusNaOdslusanWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusNaOdslusanTable());

		// read-only: the academic year after akGodina, so that the year shows as a pair
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// The expression adds one to this row's akGodina, so a row with akGodina n shows akGodina2
		// as n + 1.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		// izvPred comes from the nasprog package and may stay null under the constraint.
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkStatusNaOdslusanIzvPred");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StatusNaOdslusanWrapper() {
		this("statusNaOdslusan", null, null, null, null);
	}

	/**
	 * Root instance with a chosen constraint; akGodina2 is added either way.
	 */
	public StatusNaOdslusanWrapper(RowWrapperExpandConstraint constraint) {
		this("statusNaOdslusan", null, null, null, constraint);
	}
}
