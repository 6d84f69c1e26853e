package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StrukturaIzvjestajaAnketeTable;

import java.sql.Connection;

/**
 * Row wrapper for table strukturaIzvjestajaAnkete.
 */
public class StrukturaIzvjestajaAnketeWrapper extends RowWrapper {

	public IntegerField sifStrukturaIzvjestajaAnkete;
	public SmallintField donjaMargina;
	public SmallintField gornjaMargina;
	public CharField novaStranica;
	public SmallintField rbrElement;
	public LongvarcharField sadrzajElementa;
	public IntegerField sifAnketa;
	public IntegerField sifElement;
	public IntegerField sifTipElementIzvjestaja;

	public StrukturaIzvjestajaAnketeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StrukturaIzvjestajaAnketeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StrukturaIzvjestajaAnketeWrapper() {
		this("strukturaIzvjestajaAnkete", null, null, null, null);
	}

	public StrukturaIzvjestajaAnketeWrapper(RowWrapperExpandConstraint constraint) {
		this("strukturaIzvjestajaAnkete", null, null, null, constraint);
	}
}
