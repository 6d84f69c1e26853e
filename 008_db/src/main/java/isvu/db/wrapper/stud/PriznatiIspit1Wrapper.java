package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.PriznatiIspit1Table;

import java.sql.Connection;

/**
 * Row wrapper for table priznatiIspit1.
 */
public class PriznatiIspit1Wrapper extends RowWrapper {

	public IntegerField sifPriznatiIspit;
	public DateField datumPriznat;
	public CharField komentar;

	public PriznatiIspit1Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PriznatiIspit1Table());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PriznatiIspit1Wrapper(RowWrapperExpandConstraint constraint) {
		this("priznatiIspit1", null, null, null, constraint);
	}
}
