/*
 * Maps rows of the mogucaDvoranaTMP table and, if allowed, the dvorana row each one points to. The
 * main constructor sets toolkit, connection, child wrapper and table, then attaches the
 * DvoranaWrapper through the fkMogucaDvoranaTMPDvorana key. After that it builds the
 * query-by-example manager, references and default order. The other constructors supply the
 * default name mogucaDvoranaTMP or a caller's name.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.raspored.MogucaDvoranaTMPTable;
import isvu.db.wrapper.basic.DvoranaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table mogucaDvoranaTMP.
 */
public class MogucaDvoranaTMPWrapper extends RowWrapper {

	public IntegerField sifDvorana;
	public SmallintField uvjetDvorana;

	public DvoranaWrapper dvorana;

	public MogucaDvoranaTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MogucaDvoranaTMPTable());

		if (continueExpand("dvorana", constraint)) {
			// The new DvoranaWrapper gets this wrapper as its child and the same constraint, so
			// any further expansion below it follows the same rules. dvorana stays null if
			// continueExpand refuses.
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkMogucaDvoranaTMPDvorana");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MogucaDvoranaTMPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public MogucaDvoranaTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("mogucaDvoranaTMP", null, null, null, constraint);
	}

	public MogucaDvoranaTMPWrapper() {
		this("mogucaDvoranaTMP", null, null, null, null);
	}

	public MogucaDvoranaTMPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("mogucaDvoranaTMP", null, toolkit, connection, null);
	}
}
