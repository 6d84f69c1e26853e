/*
 * Binds one studentovStudijVU row to typed columns and may link a single StudVUWrapper parent
 * through fkStudentovStudijVUStudVU. There is a constructor that takes a constraint but no
 * no-argument one, so a caller always supplies the constraint, even if it is null.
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

import isvu.db.table.basic.StudentovStudijVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table studentovStudijVU. Its parents studVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudentovStudijVUWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public DateField datPravaDo;
	public CharField mbrStudStudijVU;
	public CharField nazSmjer;
	public CharField razinaVrstaStudija;
	public SmallintField razlogPrestanakPrava;

	public StudVUWrapper studVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudentovStudijVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudentovStudijVUTable());

		// The StudVUWrapper built here takes this wrapper as its child and expands its own parents
		// with the same constraint.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudentovStudijVUStudVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form named studentovStudijVU with no child, toolkit or connection.
	 */
	public StudentovStudijVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studentovStudijVU", null, null, null, constraint);
	}

	/**
	 * The field is static, so this changes dbModel for every instance of this class only, not for
	 * the other wrapper classes.
	 */
	public static void setDbModel(String dbModel) {
		StudentovStudijVUWrapper.dbModel = dbModel;
	}
}
