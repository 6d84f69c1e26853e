/*
 * Holds one tipKategorijaObveze row in two character fields and builds no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.TipKategorijaObvezeTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipKategorijaObveze.
 */
public class TipKategorijaObvezeWrapper extends RowWrapper {

	/**
	 * sifTipKategorijaObveze is a CharField, unlike the numeric sif fields of most other wrappers
	 * in this package.
	 */
	public CharField sifTipKategorijaObveze;
	public CharField nazTipKategorijaObveze;

	public TipKategorijaObvezeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipKategorijaObvezeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipKategorijaObvezeWrapper() {
		// Standalone form with the table's own name and no child, toolkit, connection or
		// constraint.
		this("tipKategorijaObveze", null, null, null, null);
	}
}
