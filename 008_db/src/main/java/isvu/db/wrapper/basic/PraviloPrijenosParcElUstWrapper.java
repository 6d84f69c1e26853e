/*
 * Wraps one table as a row and may build a single parent wrapper, praviloPrijenosParcUk, linked by
 * a named foreign key, before setting up query-by-example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosParcElUstTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcElUst. Its parent praviloPrijenosParcUk is built only where
 * the expand constraint allows, so it may stay null.
 */
public class PraviloPrijenosParcElUstWrapper extends RowWrapper {

	public SmallintField rbrElUstNastPrijenos;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField kolPrijenosElUst;
	public SmallintField kolUpisParc;
	public CharField oznPolozio;

	public PraviloPrijenosParcUkWrapper praviloPrijenosParcUk;

	public PraviloPrijenosParcElUstWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcElUstTable());

		// Example of nesting: with a constraint that allows every step, praviloPrijenosParcUk is
		// built here and its own constructor then tries praviloParc, giving three levels. Refusing
		// praviloPrijenosParcUk stops the chain at this wrapper.
		if (continueExpand("praviloPrijenosParcUk", constraint)) {
			praviloPrijenosParcUk = new PraviloPrijenosParcUkWrapper("praviloPrijenosParcUk", this, toolkit, connection, constraint);
			addParentWrapper(praviloPrijenosParcUk, "fkPraviloPrijenosParcElUstPraviloPrijenosParcUk");
		}
		// Follows the parent block, so it runs after the table and the allowed parent are
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosParcElUstWrapper() {
		this("praviloPrijenosParcElUst", null, null, null, null);
	}
}
