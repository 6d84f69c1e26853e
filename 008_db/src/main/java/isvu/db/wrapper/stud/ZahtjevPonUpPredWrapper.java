/*
 * Wraps one row of its table for the framework's query and edit code, with two optional parent
 * wrappers and a derived year field. The long constructor sets toolkit, connection, child and
 * table, registers akGodina2, builds pred and studVU where the constraint allows, and sets the
 * query-by-example manager, references and default order last. Two short constructors start a
 * top-level wrapper, one of them without any constraint. fillUnboundWrapperFields fills akGodina2
 * from akGodina.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.ZahtjevPonUpPredTable;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table zahtjevPonUpPred. Its parents pred, studVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ZahtjevPonUpPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public CharField opisRbrSemestar;
	public DateField datumUpisa;
	public IntegerField brojPropustIspit;
	public SmallintField akGodina2;

	public PredWrapper pred;
	public StudVUWrapper studVU;

	public ZahtjevPonUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZahtjevPonUpPredTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("pred", constraint)) {
			// Each parent takes this wrapper as its child and the same toolkit, connection and
			// constraint, so the constraint also bounds its expansion.
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkZahtjevPonUpPredPred");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkZahtjevPonUpPredStudVU");
		}

		// Comes after the derived field and the parents are registered, so the manager is built
		// over the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ZahtjevPonUpPredWrapper() {
		// Passes a null constraint, so whether pred and studVU are built depends on how
		// continueExpand treats null.
		this("zahtjevPonUpPred", null, null, null, null);
	}

	public ZahtjevPonUpPredWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level wrapper with no child, toolkit or connection; the parents get the same nulls.
		this("zahtjevPonUpPred", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// Example: akGodina 2021 gives akGodina2 2022; a null akGodina leaves akGodina2 untouched.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
