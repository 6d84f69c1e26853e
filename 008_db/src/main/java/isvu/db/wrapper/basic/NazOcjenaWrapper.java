/*
 * Wraps one row of the nazOcjena table, with one name for each sifOcjena and oznJezik pair. The
 * constructor binds toolkit, connection, child and table, then adds the ocjena and jezik parents
 * under their foreign key names. It sets the QBE manager, references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazOcjenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazOcjena. Its parents ocjena, jezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NazOcjenaWrapper extends RowWrapper {

	public SmallintField sifOcjena;
	public CharField oznJezik;
	public CharField nazOcjena;

	public OcjenaWrapper ocjena;
	public JezikWrapper jezik;

	public NazOcjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazOcjenaTable());

		// Each parent is built with this wrapper as child and the same constraint, so expansion
		// through ocjena and jezik follows the same rule.
		if (continueExpand("ocjena", constraint)) {
			ocjena = new OcjenaWrapper("ocjena", this, toolkit, connection, constraint);
			addParentWrapper(ocjena, "fkNazOcjenaOcjena");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazOcjenaJezik");
		}

		// Placed after the parent checks, so the parent list is complete when these run.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazOcjenaWrapper(RowWrapperExpandConstraint constraint) {
		this("nazOcjena", null, null, null, constraint);
	}

	/**
	 * Delegates with name nazOcjena and null toolkit, connection, child and constraint; both
	 * continueExpand checks then receive null.
	 */
	public NazOcjenaWrapper() {
		this("nazOcjena", null, null, null, null);
	}
}
