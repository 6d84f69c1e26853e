/*
 * Maps a nacIzvStudij row, oznNacIzvStudij with nazNacIzvStudij, on top of RowWrapperML. It has no
 * parents, so the constructor goes straight from setting the table to query-by-example, references
 * and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NacIzvStudijTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table nacIzvStudij.
 */
public class NacIzvStudijWrapper extends RowWrapperML {

	public CharField oznNacIzvStudij;
	public CharField nazNacIzvStudij;

	public NacIzvStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NacIzvStudijTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor. A caller that needs a constraint uses the full
	 * constructor, though this class never reads it.
	 */
	public NacIzvStudijWrapper() {
		this("nacIzvStudij", null, null, null, null);
	}
}
