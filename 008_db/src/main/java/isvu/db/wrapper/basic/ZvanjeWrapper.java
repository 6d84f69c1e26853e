/*
 * Maps one row of zvanje and, by extending RowWrapperML, inherits the insert and update that copy
 * default-language texts into the row's own fields. It can attach vrZvanje as a parent. Unless a
 * caller sets defaultLanguageFields, that copy step does nothing, because its loop stops on a null
 * array.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZvanjeTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table zvanje. Its parents vrZvanje are built only where the expand constraint
 * allows, so each may stay null.
 */
public class ZvanjeWrapper extends RowWrapperML {

	public SmallintField sifZvanje;
	public CharField nazZvanje;
	public CharField kratTitula;
	public IntegerField sifVrZvanje;
	public CharField nazZvanjeZ;

	public VrZvanjeWrapper vrZvanje;

	public ZvanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Goes through the RowWrapperML constructor, which hands the name on to RowWrapper.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZvanjeTable());

		// When continueExpand refuses "vrZvanje", the parent stays null and fkZvanjeVrZvanje is
		// not attached.
		if (continueExpand("vrZvanje", constraint)) {
			vrZvanje = new VrZvanjeWrapper("vrZvanje", this, toolkit, connection, constraint);
			addParentWrapper(vrZvanje, "fkZvanjeVrZvanje");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Lets a caller choose the wrapper name while passing null for child, toolkit, connection and
	 * constraint.
	 */
	public ZvanjeWrapper(String name) {
		this(name, null, null, null, null);
	}

	public ZvanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("zvanje", null, null, null, constraint);
	}

	public ZvanjeWrapper() {
		this("zvanje", null, null, null, null);
	}
}
