package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.UserGrupaTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table userGrupaTemp.
 */
public class UserGrupaTempWrapper extends RowWrapper {

	public CharField login_name;
	public IntegerField sifGrupa;

	public UserGrupaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UserGrupaTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UserGrupaTempWrapper() {
		this("userGrupaTemp", null, null, null, null);
	}
}
