/*
 * Binds the svrhaPotvrde table, through the RowWrapperML subclass, to a row wrapper with
 * sifSvrhaPotvrde, nazSvrhaPotvrde and aktivna fields and no parent wrappers.
 * SvrhaPotvrdeJezikWrapper and SvrhaPotvrdeVUWrapper build it as their parent. Its constructor
 * only sets the toolkit, connection, child and table before the QBEManager, setReferences and
 * setDefaultOrderBy steps.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SvrhaPotvrdeTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table svrhaPotvrde.
 */
public class SvrhaPotvrdeWrapper extends RowWrapperML {

	public IntegerField sifSvrhaPotvrde;
	public CharField nazSvrhaPotvrde;
	public CharField aktivna;

	public SvrhaPotvrdeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SvrhaPotvrdeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SvrhaPotvrdeWrapper() {
		this("svrhaPotvrde", null, null, null, null);
	}
}
