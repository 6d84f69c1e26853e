package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DodatneInfStudStudijVUML2Table;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table dodatneInfStudStudijVUML2.
 */
public class DodatneInfStudStudijVUML2Wrapper extends RowWrapperML {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public SmallintField rbr;

	public DodatneInfStudStudijVUML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DodatneInfStudStudijVUML2Table());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DodatneInfStudStudijVUML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("dodatneInfStudStudijVU", null, null, null, constraint);
	}
}
