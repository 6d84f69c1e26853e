/*
 * Represents one table as a row wrapper with one optional parent, praviloParc, linked through a
 * named foreign key. In this group it is itself the parent that PraviloPrijenosParcElUstWrapper
 * and PraviloPrijenosParcNGWrapper may build, passing themselves as childWrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosParcUkTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosParcUk. Its parent praviloParc is built only where the expand
 * constraint allows, so it may stay null.
 */
public class PraviloPrijenosParcUkWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField kolPrijenosParcUk;
	public SmallintField kolUpisParc;
	public CharField oznPolozio;

	public PraviloParcWrapper praviloParc;

	/**
	 * When built as a parent, the toolkit, connection and constraint are those of the child and
	 * are passed on again to praviloParc.
	 */
	public PraviloPrijenosParcUkWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosParcUkTable());

		if (continueExpand("praviloParc", constraint)) {
			praviloParc = new PraviloParcWrapper("praviloParc", this, toolkit, connection, constraint);
			addParentWrapper(praviloParc, "fkPraviloPrijenosParcUkPraviloParc");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Used on its own, it has no child, toolkit, connection or constraint.
	 */
	public PraviloPrijenosParcUkWrapper() {
		this("praviloPrijenosParcUk", null, null, null, null);
	}
}
