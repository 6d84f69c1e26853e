/*
 * Maps one row of zahtjevPonUpPred, with no computed fields. The three parents izvPred, pred and
 * studVU are each attached through their own foreign key. The parents are built before the QBE
 * manager, references and default order are set, so those closing calls see every parent that was
 * built. The only short constructor passes null for everything except the name.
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

import isvu.db.table.basic.ZahtjevPonUpPredTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zahtjevPonUpPred. Its parents izvPred, pred and studVU are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ZahtjevPonUpPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public IntegerField brojPropustIspit;
	public DateField datumUpisa;

	public IzvPredWrapper izvPred;
	public PredWrapper pred;
	public StudVUWrapper studVU;

	public ZahtjevPonUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZahtjevPonUpPredTable());

		// izvPred comes from the nasprog package, while the other two parents come from this
		// package. When continueExpand refuses a name, that field stays null.
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkZahtjevPonUpPredIzvPred");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkZahtjevPonUpPredPred");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkZahtjevPonUpPredStudVU");
		}
		// The closing calls run after all parents are attached, as in every wrapper here.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * There is no constructor that takes a constraint, so a caller that needs one must use the
	 * five-argument form.
	 */
	public ZahtjevPonUpPredWrapper() {
		this("zahtjevPonUpPred", null, null, null, null);
	}
}
