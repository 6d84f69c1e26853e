/*
 * Represents one row of oslobDioIspit and attaches three parents, pred, studVU and ocjena, each
 * over its own foreign key, where the expand constraint allows. Parents receive this wrapper as
 * their child and the same toolkit, connection and constraint, so a constraint given at the root
 * decides the whole tree. The QBE manager, references and default order come last, after all three
 * checks.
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

import isvu.db.table.basic.OslobDioIspitTable;

import java.sql.Connection;

/**
 * Row wrapper for table oslobDioIspit. Its parents pred, studVU, ocjena are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OslobDioIspitWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField JMBAG;
	public SmallintField akGodina;
	public IntegerField sifVU;
	public CharField oznVrOslob;
	public SmallintField sifOcjena;
	public DateField datumAktiviranja;
	public DateField datumDeaktiviranja;

	public PredWrapper pred;
	public StudVUWrapper studVU;
	public OcjenaWrapper ocjena;

	public OslobDioIspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OslobDioIspitTable());

		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkOslobDioIspitPred");
		}
		// Refused parents stay null, so code reading pred, studVU or ocjena must check for null
		// first.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkOslobDioIspitStudVU");
		}
		if (continueExpand("ocjena", constraint)) {
			ocjena = new OcjenaWrapper("ocjena", this, toolkit, connection, constraint);
			addParentWrapper(ocjena, "fkOslobDioIspitOcjena");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OslobDioIspitWrapper(RowWrapperExpandConstraint constraint) {
		this("oslobDioIspit", null, null, null, constraint);
	}

	/**
	 * Builds a root with nothing attached and a null constraint.
	 */
	public OslobDioIspitWrapper() {
		this("oslobDioIspit", null, null, null, null);
	}
}
