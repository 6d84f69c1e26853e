/*
 * Maps one row of studIstekliEIBezUpisaUTekucuAkGod as a flat wrapper with no parents and no
 * computed fields. The constructor therefore only binds the toolkit, connection, child wrapper and
 * table before the closing setup.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.StudIstekliEIBezUpisaUTekucuAkGodTable;

import java.sql.Connection;

/**
 * Row wrapper for table studIstekliEIBezUpisaUTekucuAkGod.
 */
public class StudIstekliEIBezUpisaUTekucuAkGodWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField AAIkorisnickaOznaka;
	public DateField datIstekaTemPov;
	public CharField AAIuid;
	public CharField JMBG;
	public CharField OIB;
	public CharField emailNaVU;
	public CharField imeStud;
	public CharField prezStud;
	public CharField virtualIDStatus;

	public StudIstekliEIBezUpisaUTekucuAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudIstekliEIBezUpisaUTekucuAkGodTable());

		// The query-by-example manager, the references and the default ordering are set after the
		// table, in the same order as in the other wrappers.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudIstekliEIBezUpisaUTekucuAkGodWrapper() {
		// The only convenience constructor; it passes null for the child wrapper, toolkit,
		// connection and constraint.
		this("studIstekliEIBezUpisaUTekucuAkGod", null, null, null, null);
	}
}
