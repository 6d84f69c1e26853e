package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.RbrElUstNastMLTable;
import isvu.db.wrapper.basic.ElUstNastWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table rbrElUstNastML. Its parents elustNast are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RbrElUstNastMLWrapper extends RowWrapperML {

	public CharField oznElUstNast;
	public SmallintField rbr;

	public ElUstNastWrapper elustNast;

	public RbrElUstNastMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RbrElUstNastMLTable());

		if (continueExpand("elustNast", constraint)) {
			elustNast = new ElUstNastWrapper("elustNast", this, toolkit, connection, constraint);
			addParentWrapper(elustNast, "fkRbrElUstNastMLElustNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RbrElUstNastMLWrapper() {
		this("rbrElUstNastML", null, null, null, null);
	}
}
