/*
 * Describes a studStipendGlava row with sifVU, akGodina and three sif fields. It builds no parent
 * wrappers, so this class never consults the constraint passed in. Construction sets context and
 * table, then the QBE manager, references and default order. The no-argument constructor makes a
 * top-level wrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudStipendGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table studStipendGlava.
 */
public class StudStipendGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifStipenditor;
	public IntegerField sifUstanova;
	public IntegerField sifVrStipendija;

	public StudStipendGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStipendGlavaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudStipendGlavaWrapper() {
		this("studStipendGlava", null, null, null, null);
	}
}
