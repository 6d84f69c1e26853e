/*
 * Maps one row of izvjestajPPUBrucosi, with columns JMBAG, sifVU, akGodina, sifSmjerUpisnik, OIB,
 * the names and dvopredmetni, and builds no parent wrappers. Setup follows a fixed sequence:
 * toolkit and connection, child, table, query-by-example manager, references, default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.IzvjestajPPUBrucosiTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajPPUBrucosi.
 */
public class IzvjestajPPUBrucosiWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifSmjerUpisnik;
	public CharField OIB;
	public CharField imeStud;
	public CharField prezStud;
	public CharField dvopredmetni;

	public IzvjestajPPUBrucosiWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajPPUBrucosiTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvjestajPPUBrucosiWrapper() {
		// The constraint is null here, and the constructor never passes it anywhere, as there are
		// no parents.
		this("izvjestajPPUBrucosi", null, null, null, null);
	}
}
