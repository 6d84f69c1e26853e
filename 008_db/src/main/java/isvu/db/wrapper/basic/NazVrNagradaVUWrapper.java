/*
 * Holds one nazVrNagradaVU row and can attach jezik and vrNagradaVU parents. The main constructor
 * sets database access, the child link and the table, then checks each parent against the expand
 * constraint. A parent that is allowed is built with this wrapper as its child and the same
 * constraint, so expansion may continue through it. The QBE manager, references and default order
 * are set last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazVrNagradaVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrNagradaVU (the texts of a vrNagradaVU row in each language, the
 * language wrapper of VrNagradaVUMLWrapper). Its parents jezik and vrNagradaVU are built only where
 * the expand constraint allows, so each may stay null.
 */
public class NazVrNagradaVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifVrNagrada;
	public CharField oznJezik;
	public CharField opisVrNagrada;

	public JezikWrapper jezik;
	public VrNagradaVUWrapper vrNagradaVU;

	public NazVrNagradaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazVrNagradaVUTable());

		// jezik is checked before vrNagradaVU. Either may be refused on its own, leaving that
		// field null with its foreign-key link unregistered.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazVrNagradaVUJezik");
		}
		if (continueExpand("vrNagradaVU", constraint)) {
			vrNagradaVU = new VrNagradaVUWrapper("vrNagradaVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNagradaVU, "fkNazVrNagradaVUVrNagradaVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Names the wrapper nazVrNagradaVU and passes null for child, toolkit and connection.
	 */
	public NazVrNagradaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("nazVrNagradaVU", null, null, null, constraint);
	}

	/**
	 * Also passes a null constraint.
	 */
	public NazVrNagradaVUWrapper() {
		this("nazVrNagradaVU", null, null, null, null);
	}
}
