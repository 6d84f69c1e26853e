/*
 * Builds a row wrapper for one table with at most one parent, praviloPrijenosParcUk, attached
 * under its foreign-key name when the expand constraint allows. Table, child link and connection
 * come first, and the query-by-example, reference and ordering setup comes last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosParcNGTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcNG. Its parent praviloPrijenosParcUk is built only where
 * the expand constraint allows, so it may stay null.
 */
public class PraviloPrijenosParcNGWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField kolPrijenosNG;
	public SmallintField kolUpisParc;
	public SmallintField nastGodPrijenos;
	public CharField oznPolozio;

	public PraviloPrijenosParcUkWrapper praviloPrijenosParcUk;

	public PraviloPrijenosParcNGWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcNGTable());

		// The parent gets this wrapper as child and the same constraint, so that constraint also
		// decides whether praviloPrijenosParcUk goes on to build praviloParc.
		if (continueExpand("praviloPrijenosParcUk", constraint)) {
			praviloPrijenosParcUk = new PraviloPrijenosParcUkWrapper("praviloPrijenosParcUk", this, toolkit, connection, constraint);
			addParentWrapper(praviloPrijenosParcUk, "fkPraviloPrijenosParcNGPraviloPrijenosParcUk");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: table name as wrapper name, everything else null.
	 */
	public PraviloPrijenosParcNGWrapper() {
		this("praviloPrijenosParcNG", null, null, null, null);
	}
}
