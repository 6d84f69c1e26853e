package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudOdslPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table studOdslPred.
 */
public class StudOdslPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField sifStatUpPred;
	public CharField imaPreduvjet;

	public StudOdslPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudOdslPredTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudOdslPredWrapper() {
		this("studOdslPred", null, null, null, null);
	}

	public StudOdslPredWrapper(RowWrapperExpandConstraint constraint) {
		this("studOdslPred", null, null, null, constraint);
	}
}
