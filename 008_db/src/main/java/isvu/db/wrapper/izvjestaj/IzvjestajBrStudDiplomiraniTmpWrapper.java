/*
 * Describes one row of izvjestajBrStudDiplomiraniTmp as plain columns, with no parent wrappers and
 * no computed fields. The constructor only registers the table and then sets up query-by-example,
 * references and default order.
 */
package isvu.db.wrapper.izvjestaj;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.izvjestaj.IzvjestajBrStudDiplomiraniTmpTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajBrStudDiplomiraniTmp.
 */
public class IzvjestajBrStudDiplomiraniTmpWrapper extends RowWrapper {

	public IntegerField sifStudij;
	public IntegerField sifStudProgUpisnik;
	public CharField nazStudij;
	public CharField nacinIzvedbe;
	public IntegerField brStudDiplomiralo;
	public IntegerField brVrijemeDo100Posto;
	public IntegerField brVrijeme100Do150Posto;
	public IntegerField brVrijeme150Do200Posto;
	public IntegerField brVrijemePreko200Posto;
	public IntegerField brStudenticeDiplomirale;
	public IntegerField brStranacaDiplomiralo;

	public IzvjestajBrStudDiplomiraniTmpWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajBrStudDiplomiraniTmpTable());

		// No parents or extra fields are added, so these three calls see only the table's own
		// columns.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short constructor takes no constraint; this wrapper never calls continueExpand, so
	 * there is nothing for a constraint to limit.
	 */
	public IzvjestajBrStudDiplomiraniTmpWrapper() {
		this("izvjestajBrStudDiplomiraniTmp", null, null, null, null);
	}
}
