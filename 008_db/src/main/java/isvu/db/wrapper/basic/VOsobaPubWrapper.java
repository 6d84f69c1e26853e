package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VOsobaPubTable;

import java.sql.Connection;

/**
 * Row wrapper for table vOsobaPub. Its parents akStup and strucniNaziv are built only where the
 * expand constraint allows, so each may stay null.
 */
public class VOsobaPubWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField imeOsoba;
	public CharField prezOsoba;
	public IntegerField sifAkStup;
	public IntegerField sifStrucniNaziv;
	public DateField datRodj;
	public CharField spol;

	public AkStupWrapper akStup;
	public StrucniNazivWrapper strucniNaziv;

	public VOsobaPubWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VOsobaPubTable());

		if (continueExpand("akStup", constraint)) {
			akStup = new AkStupWrapper("akStup", this, toolkit, connection, constraint);
			addParentWrapper(akStup, "fkVOsobaPubAkStup");
		}
		if (continueExpand("strucniNaziv", constraint)) {
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkVOsobaPubStrucniNaziv");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VOsobaPubWrapper() {
		this("vOsobaPub", null, null, null, null);
	}
}
