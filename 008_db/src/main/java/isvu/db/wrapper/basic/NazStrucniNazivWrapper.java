/*
 * Maps one nazStrucniNaziv row and optionally attaches jezik and strucniNaziv parents. The
 * constructor sets database access, the child link and the table first, then makes an independent
 * expansion attempt for each parent. It ends with the QBE manager, references and default order,
 * so those see exactly the parents that were attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazStrucniNazivTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazStrucniNaziv. Its parents jezik and strucniNaziv are built only where
 * the expand constraint allows, so each may stay null.
 */
public class NazStrucniNazivWrapper extends RowWrapper {

	public IntegerField sifStrucniNaziv;
	public CharField oznJezik;
	public CharField kratStrucniNaziv;
	public CharField nazStrucniNazivM;
	public CharField nazStrucniNazivZ;

	public JezikWrapper jezik;
	public StrucniNazivWrapper strucniNaziv;

	public NazStrucniNazivWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazStrucniNazivTable());

		// The two checks do not depend on each other, so jezik may be present while strucniNaziv
		// is null, or the reverse. Callers must null-check each parent field on its own.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazStrucniNazivJezik");
		}
		if (continueExpand("strucniNaziv", constraint)) {
			// The parent reuses this wrapper's toolkit and connection and receives this wrapper as
			// its child.
			strucniNaziv = new StrucniNazivWrapper("strucniNaziv", this, toolkit, connection, constraint);
			addParentWrapper(strucniNaziv, "fkNazStrucniNazivStrucniNaziv");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazStrucniNazivWrapper(RowWrapperExpandConstraint constraint) {
		this("nazStrucniNaziv", null, null, null, constraint);
	}

	/**
	 * Passes null for the constraint, child, toolkit and connection.
	 */
	public NazStrucniNazivWrapper() {
		this("nazStrucniNaziv", null, null, null, null);
	}
}
