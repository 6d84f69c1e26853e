/*
 * Wraps a row of pdsTemaPromjena with at most one parent, pdsTema, built when the expand
 * constraint allows it. The parent gets this wrapper as its child and shares its toolkit,
 * connection and constraint. After that, the QBEManager, references and default ordering are
 * installed.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.PdsTemaPromjenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table pdsTemaPromjena. Its parents pdsTema are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PdsTemaPromjenaWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField sifPDSTema;
	public IntegerField sifVU;
	public SmallintField brojZahtjeva;
	public DateField datumOdluke;
	public DateField datumZahtjeva;
	public CharField naslovOdluke;
	public CharField oznJezikRad;
	public CharField paralelniStudij;

	public PdsTemaWrapper pdsTema;

	public PdsTemaPromjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PdsTemaPromjenaTable());

		// With pdsTema expanded, the chain can grow further through PdsTemaWrapper's checks of
		// studStudijVUPDS and jezik against the same constraint.
		if (continueExpand("pdsTema", constraint)) {
			pdsTema = new PdsTemaWrapper("pdsTema", this, toolkit, connection, constraint);
			addParentWrapper(pdsTema, "fkPdsTemaPromjenaPdsTema");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Creates a root wrapper named pdsTemaPromjena, without child, toolkit or connection.
	 */
	public PdsTemaPromjenaWrapper(RowWrapperExpandConstraint constraint) {
		this("pdsTemaPromjena", null, null, null, constraint);
	}
}
