package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.CumLaudeML2Table;

import java.sql.Connection;

/**
 * Row wrapper for table cumLaudeML2.
 */
public class CumLaudeML2Wrapper extends RowWrapper {

	public SmallintField oznCumLaude;
	public CharField latNazCumLaude;
	public CharField nazCumLaude;

	public CumLaudeML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CumLaudeML2Table());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CumLaudeML2Wrapper() {
		this("cumLaudeML2", null, null, null, null);
	}
}
