/*
 * Builds the row wrapper for one table, with optional wrappers for its parents nasProgSmjer and
 * vrPraviloPrijenos attached under named foreign keys. The constructor keeps the usual order:
 * toolkit and connection, child link, table, each allowed parent, then query-by-example,
 * references and default ordering. Parents receive this wrapper as child and the same constraint,
 * so their own parents expand under the same rules.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosNGTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosNG. Its parents nasProgSmjer and vrPraviloPrijenos are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosNGWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField kolPrijenos;
	public SmallintField nastGodinaPrijenos;
	public CharField oznPolozio;

	public NasProgSmjerWrapper nasProgSmjer;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public PraviloPrijenosNGWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosNGTable());

		// A refused parent is neither created nor registered, and the field keeps its null
		// default.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkPraviloPrijenosNGNasProgSmjer");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloPrijenosNGVrPraviloPrijenos");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root-level form with no child, toolkit, connection or constraint; the table name is the
	 * wrapper name.
	 */
	public PraviloPrijenosNGWrapper() {
		this("praviloPrijenosNG", null, null, null, null);
	}

	public PraviloPrijenosNGWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosNG", null, null, null, constraint);
	}
}
