/*
 * Maps one nazVrDodPodPrelazVU row into the wrapper framework, without parent wrappers. Because
 * nothing is expanded, the constructor never uses its constraint argument.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazVrDodPodPrelazVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrDodPodPrelazVU, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazVrDodPodPrelazVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifVrDodPodPrelazVU;
	public CharField oznJezik;
	public CharField dodTekstPrelazVU;

	public NazVrDodPodPrelazVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazVrDodPodPrelazVUTable());

		// Comes after setTable, so the QBE manager, references and default order are built for the
		// nazVrDodPodPrelazVU table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the sole convenience constructor, and it fixes the name nazVrDodPodPrelazVU with
	 * null child, toolkit and connection.
	 */
	public NazVrDodPodPrelazVUWrapper(RowWrapperExpandConstraint constraint) {
		this("nazVrDodPodPrelazVU", null, null, null, constraint);
	}
}
