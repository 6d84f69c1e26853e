/*
 * Maps one row of izvjestajPPUPrvaGodinaStariji to typed fields: JMBAG, sifVU, akGodina,
 * sifSmjerUpisnik, OIB, the student's names and dvopredmetni. It links no parent wrappers.
 * Construction binds the toolkit, connection, child and table, then sets up query-by-example,
 * references and default ordering, in that order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.IzvjestajPPUPrvaGodinaStarijiTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajPPUPrvaGodinaStariji.
 */
public class IzvjestajPPUPrvaGodinaStarijiWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifSmjerUpisnik;
	public CharField OIB;
	public CharField imeStud;
	public CharField prezStud;
	public CharField dvopredmetni;

	public IzvjestajPPUPrvaGodinaStarijiWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajPPUPrvaGodinaStarijiTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named after its table, with no child, toolkit, connection or
	 * expand constraint.
	 */
	public IzvjestajPPUPrvaGodinaStarijiWrapper() {
		this("izvjestajPPUPrvaGodinaStariji", null, null, null, null);
	}
}
