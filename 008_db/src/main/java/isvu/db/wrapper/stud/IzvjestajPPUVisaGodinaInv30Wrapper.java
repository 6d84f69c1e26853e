/*
 * Maps one row of izvjestajPPUVisaGodinaInv30 to typed fields, with the same column set and types
 * as izvjestajPPUVisaGodina55: identifiers, names, akGodinaUpisStudijPPU, two ECTS values,
 * brojGodinaMirovanja and dvopredmetni. No parents are linked. Construction binds the table, then
 * sets up query-by-example, references and ordering.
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

import isvu.db.table.stud.IzvjestajPPUVisaGodinaInv30Table;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajPPUVisaGodinaInv30.
 */
public class IzvjestajPPUVisaGodinaInv30Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifSmjerUpisnik;
	public CharField OIB;
	public CharField imeStud;
	public CharField prezStud;
	public SmallintField akGodinaUpisStudijPPU;
	/**
	 * A CharField, whereas osvojioECTSuPAG is a DecimalField, so the two ECTS values cannot be
	 * combined without converting this one.
	 */
	public CharField osvojioECTSUkupno;
	public DecimalField osvojioECTSuPAG;
	public IntegerField brojGodinaMirovanja;
	public CharField dvopredmetni;

	public IzvjestajPPUVisaGodinaInv30Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajPPUVisaGodinaInv30Table());

		// Runs after the table is bound, so the QBEManager is made over a wrapper that already has
		// its table; references and default order come last.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvjestajPPUVisaGodinaInv30Wrapper() {
		// Top-level wrapper named like its table, with every other argument null.
		this("izvjestajPPUVisaGodinaInv30", null, null, null, null);
	}
}
