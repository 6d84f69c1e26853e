/*
 * Describes one table as a row wrapper whose constructor may also build the parent wrappers
 * nasProgSmjer and vrPraviloPrijenos, each linked by its own foreign-key name. Both parents get
 * this wrapper as child and the same constraint, so that constraint alone settles how deep the
 * parents expand. The constructor sets connection, child, table and parents before the
 * query-by-example manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PraviloPrijenosElUstTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloPrijenosElUst. Its parents nasProgSmjer and vrPraviloPrijenos are built
 * only where the expand constraint allows, so each may stay null.
 */
public class PraviloPrijenosElUstWrapper extends RowWrapper {

	public SmallintField rbrElUstNastPrijenos;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public SmallintField kolPrijenos;
	public CharField oznPolozio;

	public NasProgSmjerWrapper nasProgSmjer;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public PraviloPrijenosElUstWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloPrijenosElUstTable());

		// Tested apart from vrPraviloPrijenos, so either parent can be present without the other.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkPraviloPrijenosElUstNasProgSmjer");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloPrijenosElUstVrPraviloPrijenos");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloPrijenosElUstWrapper() {
		this("praviloPrijenosElUst", null, null, null, null);
	}

	/**
	 * Keeps the caller's constraint but sets no child, toolkit or connection, and uses the table
	 * name as wrapper name.
	 */
	public PraviloPrijenosElUstWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloPrijenosElUst", null, null, null, constraint);
	}
}
