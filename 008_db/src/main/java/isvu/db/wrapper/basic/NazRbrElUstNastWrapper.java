package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazRbrElUstNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazRbrElUstNast, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazRbrElUstNastWrapper extends RowWrapper {

	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField oznJezik;
	public CharField nazRbrElUstNast;

	public NazRbrElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazRbrElUstNastTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazRbrElUstNastWrapper(RowWrapperExpandConstraint constraint) {
		this("nazRbrElUstNast", null, null, null, constraint);
	}
}
