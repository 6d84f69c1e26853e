/*
 * Wraps a row of radnoTijelo and optionally attaches a vrRadnoTijeloVU wrapper and a smjer
 * wrapper. ClanRadnoTijeloWrapper also builds it as a parent. In that case the childWrapper
 * argument is that wrapper, and the constraint is the one that wrapper received.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.zavrsetakstudijpds.RadnoTijeloTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table radnoTijelo. Its parents vrRadnoTijeloVU and smjer are built only where
 * the expand constraint allows, so each may stay null.
 */
public class RadnoTijeloWrapper extends RowWrapper {

	public IntegerField sifRadnoTijelo;
	public CharField opisRadnoTijelo;
	public DateField datumDo;
	public DateField datumOd;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public IntegerField sifVrRadnoTijelo;

	public VrRadnoTijeloVUWrapper vrRadnoTijeloVU;
	public SmjerWrapper smjer;

	public RadnoTijeloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RadnoTijeloTable());

		// Each parent shares this wrapper's toolkit and connection; with the root constructors,
		// both are null.
		if (continueExpand("vrRadnoTijeloVU", constraint)) {
			vrRadnoTijeloVU = new VrRadnoTijeloVUWrapper("vrRadnoTijeloVU", this, toolkit, connection, constraint);
			addParentWrapper(vrRadnoTijeloVU, "fkRadnoTijeloVrRadnoTijeloVU");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkRadnoTijeloSmjer");
		}

		// Follows parent registration, so the QBEManager works over the final parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructor that takes only the constraint.
	 */
	public RadnoTijeloWrapper(RowWrapperExpandConstraint constraint) {
		this("radnoTijelo", null, null, null, constraint);
	}

	/**
	 * Passes null as the constraint, so which parents get built rests on how continueExpand
	 * handles null.
	 */
	public RadnoTijeloWrapper() {
		this("radnoTijelo", null, null, null, null);
	}
}
