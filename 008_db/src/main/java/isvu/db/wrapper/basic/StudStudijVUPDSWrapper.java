/*
 * Describes a studStudijVUPDS row and, when the constraint allows, links it to a single
 * studStudijVU parent. Context and table are set first, then the parent, then the QBE manager,
 * references and default order. The no-argument constructor gives a top-level wrapper with no
 * constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudStudijVUPDSTable;

import java.sql.Connection;

/**
 * Row wrapper for table studStudijVUPDS. Its parents studStudijVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudStudijVUPDSWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public CharField izvanStudija;
	public CharField nacinStudiranja;

	public StudStudijVUWrapper studStudijVU;

	public StudStudijVUPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStudijVUPDSTable());

		// If the constraint refuses studStudijVU, the field stays null and the wrapper has no
		// parent registered.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkStudStudijVUPDSStudStudijVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStudijVUPDSWrapper() {
		this("studStudijVUPDS", null, null, null, null);
	}
}
