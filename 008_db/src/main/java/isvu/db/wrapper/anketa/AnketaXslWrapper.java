/*
 * Maps one row of anketaXsl: a survey code plus long-text columns named for XML structures and XSL
 * calculation and report texts. It has no parent wrappers.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.anketa.AnketaXslTable;

import java.sql.Connection;

/**
 * Row wrapper for table anketaXsl.
 */
public class AnketaXslWrapper extends RowWrapper {

	public IntegerField sifAnketa;
	public LongvarcharField xmlStrukturaAnkete;
	public LongvarcharField xslProracunNast;
	public LongvarcharField xslProracunVU;
	public LongvarcharField xslProracunDodatakZaNastVU;
	public LongvarcharField xslProracunUni;
	public LongvarcharField xslProracunDodatakZaNastUni;
	public LongvarcharField xmlStrukturaIzvjestajNast;
	public LongvarcharField xslIzvjestajNast;

	public AnketaXslWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AnketaXslTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named anketaXsl, with no child, toolkit, connection or constraint.
	 */
	public AnketaXslWrapper() {
		this("anketaXsl", null, null, null, null);
	}
}
