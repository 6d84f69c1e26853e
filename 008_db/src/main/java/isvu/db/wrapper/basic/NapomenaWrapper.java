/*
 * Maps a napomena row with sifNapomena, tabName, sifOrgJed, tekstNapomena, and the pairs loginUnos
 * with vrijemeUnos and loginIzmjena with vrijemeIzmjena. No parents are attached. After the table
 * is set, the constructor moves straight to query-by-example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.NapomenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table napomena.
 */
public class NapomenaWrapper extends RowWrapper {

	public IntegerField sifNapomena;
	public CharField tabName;
	public CharField loginIzmjena;
	public CharField loginUnos;
	public IntegerField sifOrgJed;
	public CharField tekstNapomena;
	public TimestampField vrijemeIzmjena;
	public TimestampField vrijemeUnos;

	public NapomenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NapomenaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NapomenaWrapper(RowWrapperExpandConstraint constraint) {
		this("napomena", null, null, null, constraint);
	}
}
