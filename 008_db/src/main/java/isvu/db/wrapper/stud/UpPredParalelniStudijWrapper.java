/*
 * Maps one row of upPredParalelniStudij, with fifteen column fields and three optional parents:
 * kompIzvPred, statUpPred and prekidElUstNast. The constructor binds the table and tries the
 * parents in that order, adding each under its foreign key only when continueExpand allows its
 * name and leaving the field null otherwise. Each parent gets this wrapper as its child and the
 * same toolkit, connection and constraint. The QBE manager, references and default ordering come
 * last, after the parent set is fixed.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpPredParalelniStudijTable;
import isvu.db.wrapper.basic.KompIzvPredWrapper;
import isvu.db.wrapper.basic.PrekidElUstNastWrapper;
import isvu.db.wrapper.basic.StatUpPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upPredParalelniStudij. Its parents kompIzvPred, statUpPred and
 * prekidElUstNast are built only where the expand constraint allows, so each may stay null.
 */
public class UpPredParalelniStudijWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNastSlusa;
	public SmallintField rbrElUstNast;
	public SmallintField sifStatUpPred;
	public CharField pravoNaPotpis;
	public CharField oslPolaganja;
	public CharField nacUpPred;
	public CharField oznPrekidVrijedi;

	public KompIzvPredWrapper kompIzvPred;
	public StatUpPredWrapper statUpPred;
	/**
	 * Null when the constraint refuses prekidElUstNast, as with the other two parent fields.
	 */
	public PrekidElUstNastWrapper prekidElUstNast;

	public UpPredParalelniStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpPredParalelniStudijTable());

		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkUpPredParalelniStudijKompIzvPred");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkUpPredParalelniStudijStatUpPred");
		}
		if (continueExpand("prekidElUstNast", constraint)) {
			// Built last of the three, but each block is independent, so the order does not change
			// which parents exist.
			prekidElUstNast = new PrekidElUstNastWrapper("prekidElUstNast", this, toolkit, connection, constraint);
			addParentWrapper(prekidElUstNast, "fkUpPredParalelniStudijPrekidElUstNast");
		}

		// Placed after every parent block so these calls cover all parents that were built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpPredParalelniStudijWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named upPredParalelniStudij with no child, toolkit or connection.
		this("upPredParalelniStudij", null, null, null, constraint);
	}
}
