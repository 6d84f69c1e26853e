/*
 * Maps a napomenaTjedanNastava row holding napomena alongside akGodina, oznElUstNast,
 * rbrElUstNast, rbrTjedan, sifVU and oznJezik. It has no parent wrappers, so the constraint passed
 * in is never read by this class.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NapomenaTjedanNastavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table napomenaTjedanNastava, the language wrapper of the multilingual wrappers (used alone).
 */
public class NapomenaTjedanNastavaWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public SmallintField rbrTjedan;
	public IntegerField sifVU;
	public CharField oznJezik;
	public CharField napomena;

	public NapomenaTjedanNastavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NapomenaTjedanNastavaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Names the wrapper napomenaTjedanNastava and leaves the child, toolkit and connection null.
	 */
	public NapomenaTjedanNastavaWrapper(RowWrapperExpandConstraint constraint) {
		this("napomenaTjedanNastava", null, null, null, constraint);
	}
}
