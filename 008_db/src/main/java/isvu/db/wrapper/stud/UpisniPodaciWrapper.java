/*
 * Binds the columns of upisniPodaci to typed field objects; it has no parent wrappers, so the
 * constructor only sets toolkit, connection, child and table before the query-by-example manager,
 * references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpisniPodaciTable;

import java.sql.Connection;

/**
 * Row wrapper for table upisniPodaci.
 */
public class UpisniPodaciWrapper extends RowWrapper {

	public CharField oznNacIzvStudij;
	public SmallintField akGodinaOd;
	public SmallintField akGodinaDo;
	public SmallintField nastGodina;
	public CharField nazElUstNastUk;
	public CharField nazElUstNastUpisan;
	public CharField ukupnoElUstNast;
	public CharField upisanElUstNast;

	public UpisniPodaciWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpisniPodaciTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper named upisniPodaci with no toolkit, connection, child or constraint.
	 */
	public UpisniPodaciWrapper() {
		this("upisniPodaci", null, null, null, null);
	}
}
