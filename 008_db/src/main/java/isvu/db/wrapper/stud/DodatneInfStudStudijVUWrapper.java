/*
 * Maps one row of dodatneInfStudStudijVU, keyed by JMBAG, paralelniStudij, sifVU and rbr. It
 * extends RowWrapperML so that subclasses can add per-language fields. The constructor sets the
 * toolkit, connection, child and table, optionally builds the studStudijVU parent, and then sets
 * the manager, references and default order.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.DodatneInfStudStudijVUTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table dodatneInfStudStudijVU. Its parent studStudijVU is built only where the
 * expand constraint allows, so it may stay null.
 */
public class DodatneInfStudStudijVUWrapper extends RowWrapperML {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public SmallintField rbr;

	public StudStudijVUWrapper studStudijVU;

	public DodatneInfStudStudijVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DodatneInfStudStudijVUTable());

		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkDodatneInfStudStudijVUStudStudijVU");
		}

		setQBEManager(new QBEManager(this));
		// Called from this constructor, so a subclass override of setReferences runs here, before
		// the subclass constructor body.
		setReferences();
		setDefaultOrderBy();
	}

	public DodatneInfStudStudijVUWrapper(RowWrapperExpandConstraint constraint) {
		// Fixed name dodatneInfStudStudijVU, with no child, toolkit or connection.
		this("dodatneInfStudStudijVU", null, null, null, constraint);
	}
}
