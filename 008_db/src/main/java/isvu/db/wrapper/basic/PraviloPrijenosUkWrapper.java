/*
 * Gives one table a row wrapper and, where the expand constraint allows, wrappers for its parents
 * nasProgSmjer and vrPraviloPrijenos, each registered under its own foreign key. The constructor
 * sets connection, child link and table, tries each parent, then always ends with
 * query-by-example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosUkTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosUk. Its parents nasProgSmjer and vrPraviloPrijenos are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosUkWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField kolPrijenos;
	public CharField oznPolozio;

	public NasProgSmjerWrapper nasProgSmjer;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public PraviloPrijenosUkWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosUkTable());

		// Tested separately from vrPraviloPrijenos, so the constraint can admit one parent and
		// refuse the other.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkPraviloPrijenosUkNasProgSmjer");
		}
		// The parent receives this wrapper as child and the same constraint, so its own expansion
		// stays within the same limits.
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloPrijenosUkVrPraviloPrijenos");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * No-argument form; everything but the name is null.
	 */
	public PraviloPrijenosUkWrapper() {
		this("praviloPrijenosUk", null, null, null, null);
	}
}
