/*
 * Wraps one studIspitPov row: JMBAG, sifPred, sifTerminIspitPov, datumRok, oznRazlog, brojRjesenje
 * and genBrojRjesenje, plus the ispit, terminIspitPov and elemPraviloIspitPov parents where the
 * constraint permits. The constructor fixes the order: connection, child link and table, then
 * parents, then query by example, references and default ordering. StudIspitPovStornoWrapper
 * builds one of these as its parent and passes itself as the child.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudIspitPovTable;

import java.sql.Connection;

/**
 * Row wrapper for table studIspitPov. Its parents ispit, terminIspitPov and elemPraviloIspitPov
 * are built only where the expand constraint allows, so each may stay null.
 */
public class StudIspitPovWrapper extends RowWrapper {

	public CharField oznRazlog;
	public IntegerField sifElemPraviloIspitPov;
	public IntegerField sifTerminIspitPov;
	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;
	public CharField brojRjesenje;
	public CharField genBrojRjesenje;

	public IspitWrapper ispit;
	public TerminIspitPovWrapper terminIspitPov;
	public ElemPraviloIspitPovWrapper elemPraviloIspitPov;

	public StudIspitPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudIspitPovTable());

		// Each parent wrapper is created with this one as its child and the same constraint, so
		// the constraint must limit depth. The foreign key name given to addParentWrapper selects
		// which key of this table joins that parent.
		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudIspitPovIspit");
		}
		if (continueExpand("terminIspitPov", constraint)) {
			terminIspitPov = new TerminIspitPovWrapper("terminIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(terminIspitPov, "fkStudIspitPovTerminIspitPov");
		}
		if (continueExpand("elemPraviloIspitPov", constraint)) {
			elemPraviloIspitPov = new ElemPraviloIspitPovWrapper("elemPraviloIspitPov", this, toolkit, connection, constraint);
			addParentWrapper(elemPraviloIspitPov, "fkStudIspitPovElemPraviloIspitPov");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only a no-argument short form exists, so a root built this way always has a null constraint.
	 * A real constraint can be given only through the five-argument constructor.
	 */
	public StudIspitPovWrapper() {
		this("studIspitPov", null, null, null, null);
	}
}
