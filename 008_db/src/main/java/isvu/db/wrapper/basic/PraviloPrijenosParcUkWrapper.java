package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosParcUkTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcUk.
 */
public class PraviloPrijenosParcUkWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public SmallintField kolPrijenosParcUk;
	public SmallintField kolUpisParc;
	public CharField oznPolozio;

	public PraviloPrijenosParcUkWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcUkTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosParcUkWrapper() {
		this("praviloPrijenosParcUk", null, null, null, null);
	}
}
