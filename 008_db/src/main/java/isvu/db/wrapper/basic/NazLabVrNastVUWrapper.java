/*
 * Wraps one row of the nazLabVrNastVU table. After setting toolkit, connection, child and table,
 * the constructor adds two computed fields, sifVU and oznLabVrNastVUML, each filled by a
 * correlated SQL subquery on oznLabVrNastVU. It then attaches the labVrNastVU and jezik parents
 * the constraint allows. It sets the QBE manager, references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazLabVrNastVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazLabVrNastVU, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazLabVrNastVUWrapper extends RowWrapper {

	public CharField oznLabVrNastVU;
	public CharField oznJezik;
	public CharField kratLabVrNastVU;
	public CharField nazLabVrNastVu;
	public IntegerField sifVU;
	public CharField oznLabVrNastVUML;

	public LabVrNastVUWrapper labVrNastVU;
	public JezikWrapper jezik;

	public NazLabVrNastVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazLabVrNastVUTable());

		// sifVU and oznLabVrNastVUML are not columns of the table (the multilingual forms pair the
		// table's non-key columns with their language columns): they are read from labVrNastVU and
		// labVrNastVUML.
		sifVU = new IntegerField(this, "sifVU", "", "", "#####0", 6, false, true);
		// The --table-- token stands for this wrapper's own table in the outer query, which ties
		// the subquery to the current row. For example, a row with oznLabVrNastVU 'A1' gets the
		// sifVU of the labVrNastVU row whose code is also 'A1'. If no such row exists, the scalar
		// subquery yields NULL.
		sifVU.setSqlExpressionSubquery("(SELECT sifVU FROM labVrNastVU WHERE labVrNastVU.oznLabVrNastVU = --table--.oznLabVrNastVU)");
		// Registering the field is what puts it into the wrapper; creating the object alone does
		// not.
		addWrapperField(sifVU);
		// Declared with length 10 to hold a code read from labVrNastVUML. It is matched on the
		// same oznLabVrNastVU code, so it is NULL when labVrNastVUML has no row for that code.
		oznLabVrNastVUML = new CharField(this, "oznLabVrNastVUML", "", "", 10, 0, true, true);
		oznLabVrNastVUML.setSqlExpressionSubquery("(SELECT oznLabVrNastVU FROM labVrNastVUML WHERE labVrNastVUML.oznLabVrNastVU = --table--.oznLabVrNastVU)");
		addWrapperField(oznLabVrNastVUML);

		// The computed fields are added before the parents, so the field set is complete before
		// any parent wrapper or the QBE manager is created.
		if (continueExpand("labVrNastVU", constraint)) {
			labVrNastVU = new LabVrNastVUWrapper("labVrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(labVrNastVU, "fkNazLabVrNastVULabVrNastVU");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazLabVrNastVUJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Delegates with name nazLabVrNastVU and every other argument null.
	 */
	public NazLabVrNastVUWrapper() {
		this("nazLabVrNastVU", null, null, null, null);
	}

	public NazLabVrNastVUWrapper(RowWrapperExpandConstraint constraint) {
		this("nazLabVrNastVU", null, null, null, constraint);
	}
}
