/*
 * Maps rows of the table behind ZdravOsigTable as a multi-language wrapper with a code and a
 * description, and lists the description in defaultLanguageFields. After construction, the select
 * source can be switched between two views with useOuterLangJoin and useNaturalLangJoin. Neither
 * call changes the insert, update or delete names.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.ZdravOsigTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

public class ZdravOsigWrapper extends RowWrapperML {
	public SmallintField sifZdravOsig;
	public CharField opisZdravOsig;

	public ZdravOsigWrapper(String alias,
						RowWrapper parent,
						DatabaseToolkit databaseToolkit,
						Connection connection,
						RowWrapperExpandConstraint expandConstraint) {
		super(alias);
		setDatabaseToolkitAndConnection(databaseToolkit, connection);
		setChildWrapper(parent);
		setTable(new ZdravOsigTable());
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		// Placed after setReferences because this constructor never assigns opisZdravOsig itself.
		// The field must already be set when this array and the setLongName call below read it.
		defaultLanguageFields = new WrapperField[] {
			opisZdravOsig
		};
		opisZdravOsig.setLongName("Opis zdravstvenog osiguranja");
	}

	public ZdravOsigWrapper(String alias) {
		this(alias, null, null, null, null);
	}

	public ZdravOsigWrapper(RowWrapperExpandConstraint expandConstraint) {
		this("zdravOsig", null, null, null, expandConstraint);
	}

	public ZdravOsigWrapper() {
		this("zdravOsig", null, null, null, null);
	}

	public ZdravOsigWrapper(DatabaseToolkit databaseToolkit,
						Connection connection) {
		this("zdravOsig", null, databaseToolkit, connection, null);
	}

	public ZdravOsigWrapper(DatabaseToolkit databaseToolkit,
						Connection connection,
						RowWrapperExpandConstraint expandConstraint) {
		this("zdravOsig", null, databaseToolkit, connection, expandConstraint);
	}
	/**
	 * Only the select name changes, and the later of the two calls decides the view used by
	 * subsequent queries.
	 */
	public void useOuterLangJoin() {
		getTable().setSelectName("yZdravOsig");
	}

	public void useNaturalLangJoin() {
		getTable().setSelectName("vZdravOsig");
	}
}
