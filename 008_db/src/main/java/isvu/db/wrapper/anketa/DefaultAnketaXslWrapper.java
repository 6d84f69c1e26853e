/*
 * Maps one row of defaultAnketaXsl, keyed in the wrapper by sifDefaultAnketaXSL. Its long-text XSL
 * columns match those of AnketaXslWrapper, but it has none of the XML structure columns and no
 * parents.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.DefaultAnketaXslTable;

import java.sql.Connection;

/**
 * Row wrapper for table defaultAnketaXsl.
 */
public class DefaultAnketaXslWrapper extends RowWrapper {

	public SmallintField sifDefaultAnketaXSL;
	public LongvarcharField xslProracunNast;
	public LongvarcharField xslProracunVU;
	public LongvarcharField xslProracunDodatakZaNastVU;
	public LongvarcharField xslProracunUni;
	public LongvarcharField xslProracunDodatakZaNastUni;
	public LongvarcharField xslIzvjestajNast;

	public DefaultAnketaXslWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DefaultAnketaXslTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named defaultAnketaXsl, with no child, toolkit, connection or constraint.
	 */
	public DefaultAnketaXslWrapper() {
		this("defaultAnketaXsl", null, null, null, null);
	}
}
