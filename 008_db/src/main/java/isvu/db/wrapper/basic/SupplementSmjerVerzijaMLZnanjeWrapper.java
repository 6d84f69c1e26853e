/*
 * Binds the supplementSmjerVerzijaMLZnanje table to a row wrapper whose only possible parent is a
 * SupplementSmjerVerzijaMLWrapper. When the constraint allows it, that parent is built with this
 * wrapper as its child and the same toolkit, connection and constraint. It is registered under its
 * foreign-key name before the QBEManager, setReferences and setDefaultOrderBy steps run.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SupplementSmjerVerzijaMLZnanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table supplementSmjerVerzijaMLZnanje. Its parents supplementSmjerVerzijaML are
 * built only where the expand constraint allows, so each may stay null.
 */
public class SupplementSmjerVerzijaMLZnanjeWrapper extends RowWrapper {

	public CharField oznJezik;
	public SmallintField rbrGrupaZnanje;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public SmallintField rbrVerzija;
	public IntegerField sifGrupaZnanje;
	public CharField nazivGrupaZnanje;
	public CharField opisGrupaZnanje;

	public SupplementSmjerVerzijaMLWrapper supplementSmjerVerzijaML;

	public SupplementSmjerVerzijaMLZnanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SupplementSmjerVerzijaMLZnanjeTable());

		if (continueExpand("supplementSmjerVerzijaML", constraint)) {
			// The same constraint object is passed up the chain. It therefore also decides whether
			// the ML wrapper expands its jezik and its two supplementSmjerVerzija parents, and
			// whether those expand their smjer.
			supplementSmjerVerzijaML = new SupplementSmjerVerzijaMLWrapper("supplementSmjerVerzijaML", this, toolkit, connection, constraint);
			addParentWrapper(supplementSmjerVerzijaML, "fkSupplementSmjerVerzijaMLZnanjeSupplementSmjerVerzijaML");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SupplementSmjerVerzijaMLZnanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("supplementSmjerVerzijaMLZnanje", null, null, null, constraint);
	}
}
