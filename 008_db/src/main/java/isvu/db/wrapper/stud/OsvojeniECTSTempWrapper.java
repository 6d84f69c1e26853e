/*
 * Maps an osvojeniECTSTemp row: student and study identifiers, the student's names,
 * brojOcjenaZaProsjek, polozenoPred, osvojenoECTS and two averages. It links no parents.
 * Construction binds the table, then sets up query-by-example, references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.OsvojeniECTSTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table osvojeniECTSTemp.
 */
public class OsvojeniECTSTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public SmallintField brojOcjenaZaProsjek;
	public CharField imeStud;
	public DecimalField osvojenoECTS;
	public SmallintField polozenoPred;
	public CharField prezStud;
	/**
	 * prosjekOcjena and prosjekTezinski are both DecimalField, as is osvojenoECTS, while the two
	 * counts above are SmallintField.
	 */
	public DecimalField prosjekOcjena;
	public DecimalField prosjekTezinski;

	public OsvojeniECTSTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsvojeniECTSTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Defaults the name to the table name and leaves child, toolkit, connection and constraint
	 * null.
	 */
	public OsvojeniECTSTempWrapper() {
		this("osvojeniECTSTemp", null, null, null, null);
	}
}
