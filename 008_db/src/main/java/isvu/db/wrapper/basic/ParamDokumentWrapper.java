/*
 * Wraps one paramDokument row, made of an integer field and two char fields, and attaches no
 * parents. Setup follows the shared order: toolkit and connection, child, table, then QBE manager,
 * references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ParamDokumentTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramDokument.
 */
public class ParamDokumentWrapper extends RowWrapper {

	public IntegerField sifVrParam;
	public CharField nazVrParam;
	public CharField opisVrParam;

	public ParamDokumentWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamDokumentTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named paramDokument with no child, toolkit or connection. The
	 * constraint is handed to the main constructor, but this class builds no parents from it.
	 */
	public ParamDokumentWrapper(RowWrapperExpandConstraint constraint) {
		this("paramDokument", null, null, null, constraint);
	}

	public ParamDokumentWrapper() {
		this("paramDokument", null, null, null, null);
	}
}
