/*
 * Maps rows of the moguciDatumTMP table, which declares a DateField datum and a SmallintField
 * uvjetDatum, with no derived fields and no parent wrappers. The constructor binds toolkit,
 * connection, child wrapper and table, then builds the query-by-example manager, references and
 * default order in that fixed sequence. The convenience constructors differ only in which of name,
 * constraint, toolkit and connection they supply.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.raspored.MoguciDatumTMPTable;

import java.sql.Connection;

/**
 * Row wrapper for table moguciDatumTMP.
 */
public class MoguciDatumTMPWrapper extends RowWrapper {

	public DateField datum;
	public SmallintField uvjetDatum;

	public MoguciDatumTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MoguciDatumTMPTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MoguciDatumTMPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public MoguciDatumTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("moguciDatumTMP", null, null, null, constraint);
	}

	public MoguciDatumTMPWrapper() {
		this("moguciDatumTMP", null, null, null, null);
	}

	public MoguciDatumTMPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("moguciDatumTMP", null, toolkit, connection, null);
	}
}
