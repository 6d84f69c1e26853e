/*
 * Wraps rows of podaciZaIzvjestajMinistarstvo and builds no parent wrappers, so any tree stops
 * here. The constructor sets the name, toolkit, connection, child and table, and then the QBE
 * manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PodaciZaIzvjestajMinistarstvoTable;

import java.sql.Connection;

/**
 * Row wrapper for table podaciZaIzvjestajMinistarstvo.
 */
public class PodaciZaIzvjestajMinistarstvoWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public CharField nazSmjer;

	public PodaciZaIzvjestajMinistarstvoWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PodaciZaIzvjestajMinistarstvoTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Starts a top-level wrapper named podaciZaIzvjestajMinistarstvo with null child, toolkit and
	 * connection. The given constraint has no parent to act on in this class.
	 */
	public PodaciZaIzvjestajMinistarstvoWrapper(RowWrapperExpandConstraint constraint) {
		this("podaciZaIzvjestajMinistarstvo", null, null, null, constraint);
	}

	public PodaciZaIzvjestajMinistarstvoWrapper() {
		this("podaciZaIzvjestajMinistarstvo", null, null, null, null);
	}
}
