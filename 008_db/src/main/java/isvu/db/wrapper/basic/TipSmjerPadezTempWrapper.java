/*
 * Holds one tipSmjerPadezTemp row and attaches up to two parents, padezJezik and tipSmjer, each
 * chosen by the expand constraint and linked under its own key name. Both parents receive this
 * wrapper as their child together with the same toolkit, connection and constraint, so that one
 * constraint also governs expansion above them.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TipSmjerPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipSmjerPadezTemp. Its parents padezJezik and tipSmjer are built only
 * where the expand constraint allows, so each may stay null.
 */
public class TipSmjerPadezTempWrapper extends RowWrapper {

	public CharField oznPadez;
	/**
	 * sifTipSmjer and nazTipSmjer have the same names and field types as the fields of
	 * TipSmjerWrapper, the tipSmjer parent.
	 */
	public SmallintField sifTipSmjer;
	public CharField oznJezik;
	public CharField nazTipSmjer;

	public PadezJezikWrapper padezJezik;
	public TipSmjerWrapper tipSmjer;

	public TipSmjerPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipSmjerPadezTempTable());

		// Each parent check is independent: a constraint that allows tipSmjer but not padezJezik
		// leaves padezJezik null and still attaches tipSmjer.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkTipSmjerPadezTempPadezJezik");
		}
		if (continueExpand("tipSmjer", constraint)) {
			tipSmjer = new TipSmjerWrapper("tipSmjer", this, toolkit, connection, constraint);
			addParentWrapper(tipSmjer, "fkTipSmjerPadezTempTipSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor here, so a direct caller must pass a constraint, which
	 * may be null; the name is fixed to tipSmjerPadezTemp.
	 */
	public TipSmjerPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("tipSmjerPadezTemp", null, null, null, constraint);
	}
}
