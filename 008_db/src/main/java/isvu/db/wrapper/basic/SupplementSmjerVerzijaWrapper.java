/*
 * Wraps the supplementSmjerVerzija table in a row wrapper with key fields, a datumOd and datumDo
 * date pair, and an optional smjer parent. The constructor sets the toolkit, connection, child and
 * table. It attaches smjer under fkSupplementSmjerVerzijaSmjer when the constraint allows, then
 * builds the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SupplementSmjerVerzijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table supplementSmjerVerzija. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class SupplementSmjerVerzijaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField rbrVerzija;
	public DateField datumDo;
	public DateField datumOd;

	public SmjerWrapper smjer;

	/**
	 * SupplementSmjerVerzijaMLWrapper may call this constructor up to twice per instance, once for
	 * each of its two parent fields of this type. Each call gets a different wrapper name.
	 */
	public SupplementSmjerVerzijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SupplementSmjerVerzijaTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSupplementSmjerVerzijaSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SupplementSmjerVerzijaWrapper(RowWrapperExpandConstraint constraint) {
		this("supplementSmjerVerzija", null, null, null, constraint);
	}
}
