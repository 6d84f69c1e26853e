/*
 * Wraps a dozvoleZaNISpVU row that ties akGodina, sifVU and sifFunkcijaServisaUISVU to a datumOd
 * and datumDo pair. It can attach a FunkcijaServisaUISVUWrapper parent through
 * fkDozvoleZaNISpVUFunkcijaServisaUISVU when the constraint allows the "funkcijaServisaUISVU" key.
 * The QBE manager, references and default order follow.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.DozvoleZaNISpVUTable;
import isvu.db.wrapper.basic.FunkcijaServisaUISVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table dozvoleZaNISpVU. Its parents funkcijaServisaUISVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DozvoleZaNISpVUWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifFunkcijaServisaUISVU;
	public IntegerField sifVU;
	/**
	 * Nothing in this class checks that datumOd comes before datumDo, so any ordering rule has to
	 * be enforced elsewhere.
	 */
	public DateField datumDo;
	public DateField datumOd;

	public FunkcijaServisaUISVUWrapper funkcijaServisaUISVU;

	public DozvoleZaNISpVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvoleZaNISpVUTable());

		// The new parent gets this wrapper as its child, so it can in turn expand its own parents
		// under the same constraint.
		if (continueExpand("funkcijaServisaUISVU", constraint)) {
			funkcijaServisaUISVU = new FunkcijaServisaUISVUWrapper("funkcijaServisaUISVU", this, toolkit, connection, constraint);
			addParentWrapper(funkcijaServisaUISVU, "fkDozvoleZaNISpVUFunkcijaServisaUISVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvoleZaNISpVUWrapper(RowWrapperExpandConstraint constraint) {
		// Root form; child, toolkit and connection stay null.
		this("dozvoleZaNISpVU", null, null, null, constraint);
	}
}
