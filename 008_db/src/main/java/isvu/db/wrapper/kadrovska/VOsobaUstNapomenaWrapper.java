package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.kadrovska.VOsobaUstNapomenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table VOsobaUstNapomena. Its parents osobaUst are built only where the expand
 * constraint allows, so each may stay null.
 */
public class VOsobaUstNapomenaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifNapomena;
	public IntegerField sifUstanova;
	public TimestampField vrijemeIzmjena;
	public TimestampField vrijemeUnos;
	public CharField loginIzmjena;
	public CharField loginIzmjenaZaPrikaz;
	public CharField loginUnos;
	public CharField loginUnosZaPrikaz;
	public CharField tekstNapomena;

	public OsobaUstWrapper osobaUst;

	public VOsobaUstNapomenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VOsobaUstNapomenaTable());

		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkVOsobaUstNapomenaOsobaUst");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VOsobaUstNapomenaWrapper(RowWrapperExpandConstraint constraint) {
		this("VOsobaUstNapomena", null, null, null, constraint);
	}
}
