/*
 * Wraps one row of table rjesOslobDipl as typed column fields, with optional parents smjer and
 * studStudijVU, each reached through its own foreign key. It then sets up the QBEManager,
 * references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RjesOslobDiplTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesOslobDipl. Its parents smjer and studStudijVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class RjesOslobDiplWrapper extends RowWrapper {

	public CharField paralelniStudij;
	public IntegerField sifVU;
	public CharField JMBAG;
	public SmallintField sifSmjer;
	public CharField genBrojRjesenje;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField opisRazlogOslobDipl;

	public SmjerWrapper smjer;
	public StudStudijVUWrapper studStudijVU;

	/**
	 * The parents are checked in a fixed order, smjer then studStudijVU, and each is passed this
	 * wrapper as its child. A constraint that refuses one parent does not stop the other.
	 */
	public RjesOslobDiplWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesOslobDiplTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkRjesOslobDiplSmjer");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkRjesOslobDiplStudStudijVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Same as the full constructor with the name "rjesOslobDipl" and a null toolkit, connection
	 * and child.
	 */
	public RjesOslobDiplWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesOslobDipl", null, null, null, constraint);
	}

	public RjesOslobDiplWrapper() {
		this("rjesOslobDipl", null, null, null, null);
	}
}
