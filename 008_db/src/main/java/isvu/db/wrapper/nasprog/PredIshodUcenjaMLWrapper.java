package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PredIshodUcenjaMLTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table predIshodUcenjaML.
 */
public class PredIshodUcenjaMLWrapper extends RowWrapperML {

	public SmallintField akGodina;
	public SmallintField rbrIshodUcenja;
	public IntegerField sifPred;
	public CharField predAkGod;

	public PredIshodUcenjaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredIshodUcenjaMLTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredIshodUcenjaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("predIshodUcenjaML", null, null, null, constraint);
	}

	public PredIshodUcenjaMLWrapper() {
		this("predIshodUcenjaML", null, null, null, null);
	}
}
