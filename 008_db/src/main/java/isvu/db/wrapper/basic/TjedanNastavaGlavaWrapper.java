/*
 * Holds one tjedanNastavaGlava row in four fields whose names also appear in TjedanNastavaWrapper
 * and TjedanNastavaMLWrapper, and builds no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TjedanNastavaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table tjedanNastavaGlava.
 */
public class TjedanNastavaGlavaWrapper extends RowWrapper {

	/**
	 * sifVU is an IntegerField, while akGodina and rbrElUstNast are SmallintFields;
	 * TjedanNastavaWrapper and TjedanNastavaMLWrapper use the same types for these names.
	 */
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;

	public TjedanNastavaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TjedanNastavaGlavaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TjedanNastavaGlavaWrapper() {
		// Standalone form: name tjedanNastavaGlava, with everything else null.
		this("tjedanNastavaGlava", null, null, null, null);
	}
}
