/*
 * Maps one nazVrPraviloIzbP row and, subject to the expand constraint, attaches a vrPraviloIzbPred
 * parent and a jezik parent. Each attached parent gets this wrapper as its child and shares its
 * toolkit, connection and constraint, so the constraint governs expansion all the way up. The QBE
 * manager, references and default order are set only after both attempts.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazVrPraviloIzbPTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrPraviloIzbP. Its parents vrPraviloIzbPred, jezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NazVrPraviloIzbPWrapper extends RowWrapper {

	public IntegerField sifVrPravilo;
	public CharField oznJezik;
	public CharField opisVrPravilo;

	public VrPraviloIzbPredWrapper vrPraviloIzbPred;
	public JezikWrapper jezik;

	public NazVrPraviloIzbPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazVrPraviloIzbPTable());

		// The parent field and the name passed to continueExpand are both vrPraviloIzbPred, while
		// the foreign-key name reads fkNazVrPraviloIzbPVrPraviloIzbPred. If expansion is refused,
		// the field stays null.
		if (continueExpand("vrPraviloIzbPred", constraint)) {
			vrPraviloIzbPred = new VrPraviloIzbPredWrapper("vrPraviloIzbPred", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloIzbPred, "fkNazVrPraviloIzbPVrPraviloIzbPred");
		}
		// jezik is decided separately from vrPraviloIzbPred.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazVrPraviloIzbPJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazVrPraviloIzbPWrapper(RowWrapperExpandConstraint constraint) {
		this("nazVrPraviloIzbP", null, null, null, constraint);
	}

	/**
	 * Passes null for the constraint, child, toolkit and connection.
	 */
	public NazVrPraviloIzbPWrapper() {
		this("nazVrPraviloIzbP", null, null, null, null);
	}
}
