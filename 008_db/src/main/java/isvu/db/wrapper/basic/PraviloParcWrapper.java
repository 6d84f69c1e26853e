/*
 * Wraps rows of praviloParc and, as the constraint permits, builds nasProgSmjer and
 * vrPraviloPrijenos as parents, each given this wrapper as its child and the same toolkit,
 * connection and constraint. The order is fixed: name, toolkit and connection, child, table, the
 * parents, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PraviloParcTable;

import java.sql.Connection;

/**
 * Row wrapper for table praviloParc. Its parents nasProgSmjer, vrPraviloPrijenos are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloParcWrapper extends RowWrapper {

	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	public IntegerField sifVrPraviloPrijenos;

	public NasProgSmjerWrapper nasProgSmjer;
	public VrPraviloPrijenosWrapper vrPraviloPrijenos;

	public PraviloParcWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloParcTable());

		// nasProgSmjer is checked and added before vrPraviloPrijenos. Each check stands alone, so
		// either parent may be built without the other.
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkPraviloParcNasProgSmjer");
		}
		if (continueExpand("vrPraviloPrijenos", constraint)) {
			vrPraviloPrijenos = new VrPraviloPrijenosWrapper("vrPraviloPrijenos", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloPrijenos, "fkPraviloParcVrPraviloPrijenos");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloParcWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloParc", null, null, null, constraint);
	}

	/**
	 * Starts a top-level wrapper named praviloParc with a null constraint.
	 */
	public PraviloParcWrapper() {
		this("praviloParc", null, null, null, null);
	}
}
