/*
 * Wraps one row of its table for the framework's query and edit code, with up to two parent
 * wrappers and a derived year field. The long constructor sets toolkit, connection, child and
 * table, registers akGodina2, and builds studVU and pred only where the constraint allows. The
 * query-by-example manager, references and default order come last. fillUnboundWrapperFields fills
 * akGodina2 from akGodina after a row's values are in place.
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

import isvu.db.table.stud.RjesBrojIspitTable;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table rjesBrojIspit. Its parents studVU, pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RjesBrojIspitWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public DateField datumRjesenje;
	public CharField oznRazlog;
	public CharField genBrojRjesenje;
	public CharField brojRjesenje;
	public IntegerField brojIspit;
	public SmallintField akGodina2;

	public StudVUWrapper studVU;
	public PredWrapper pred;

	public RjesBrojIspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesBrojIspitTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("studVU", constraint)) {
			// The parent takes this wrapper as its child and the same toolkit, connection and
			// constraint, so the constraint limits its own expansion too.
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesBrojIspitStudVU");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRjesBrojIspitPred");
		}

		// Comes after the derived field and both parents are registered, so the manager is built
		// over the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesBrojIspitWrapper(RowWrapperExpandConstraint constraint) {
		// A top-level wrapper with no child, toolkit or connection; these nulls are handed on to
		// the parents.
		this("rjesBrojIspit", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// For akGodina 2021 akGodina2 becomes 2022; a null akGodina leaves akGodina2 as it was.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
