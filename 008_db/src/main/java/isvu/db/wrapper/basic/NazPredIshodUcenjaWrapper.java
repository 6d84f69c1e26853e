/*
 * Wraps one row of the nazPredIshodUcenja table, with a description per sifPred, akGodina,
 * rbrIshodUcenja and oznJezik. The constructor attaches no parent wrappers. It binds toolkit,
 * connection, child and table, then sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazPredIshodUcenjaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazPredIshodUcenja, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazPredIshodUcenjaWrapper extends RowWrapper {

	/**
	 * sifPred is an IntegerField, akGodina and rbrIshodUcenja are SmallintFields, and the rest are
	 * CharFields. This class assigns none of them.
	 */
	public IntegerField sifPred;
	public SmallintField akGodina;
	public SmallintField rbrIshodUcenja;
	public CharField oznJezik;
	public CharField opisIshodUcenja;

	public NazPredIshodUcenjaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazPredIshodUcenjaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazPredIshodUcenjaWrapper(RowWrapperExpandConstraint constraint) {
		// Builds a wrapper named nazPredIshodUcenja with null toolkit, connection and child.
		this("nazPredIshodUcenja", null, null, null, constraint);
	}
}
