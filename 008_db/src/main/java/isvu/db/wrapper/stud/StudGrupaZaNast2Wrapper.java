/*
 * Maps one row of studGrupaZaNast2 with optional parents studOP, studVUOP and studGrZaNastGl.
 * Expansion can go two levels deep here: studGrZaNastGl is built with this wrapper as its child
 * and the same constraint, and it then decides on its own parents pred, orgJed, vrNastVU and
 * optKompIzvPred. Two convenience constructors build it as a top-level wrapper.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.StudGrupaZaNast2Table;
import isvu.db.wrapper.basic.StudVUOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studGrupaZaNast2. Its parents studOP, studVUOP and studGrZaNastGl are
 * built only where the expand constraint allows, so each may stay null.
 */
public class StudGrupaZaNast2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznGrupa;
	public CharField studentGost;
	public CharField izvodjaci;
	public CharField nacUpPred;
	public CharField opisStatUpPred;
	public CharField oslPolaganja;
	public CharField oznCentarVU;
	public SmallintField sifStatUpPred;
	public CharField smjerovi;

	public StudOPWrapper studOP;
	public StudVUOPWrapper studVUOP;
	public StudGrZaNastGlWrapper studGrZaNastGl;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudGrupaZaNast2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudGrupaZaNast2Table());

		// StudOPWrapper is in this package and StudVUOPWrapper is in the basic package; both are
		// independent parents with their own foreign keys.
		if (continueExpand("studOP", constraint)) {
			studOP = new StudOPWrapper("studOP", this, toolkit, connection, constraint);
			addParentWrapper(studOP, "fkStudGrupaZaNast2StudOP");
		}
		if (continueExpand("studVUOP", constraint)) {
			studVUOP = new StudVUOPWrapper("studVUOP", this, toolkit, connection, constraint);
			addParentWrapper(studVUOP, "fkStudGrupaZaNast2StudVUOP");
		}
		// This parent's constructor reuses the constraint for its own parents, so one constraint
		// controls both levels.
		if (continueExpand("studGrZaNastGl", constraint)) {
			studGrZaNastGl = new StudGrZaNastGlWrapper("studGrZaNastGl", this, toolkit, connection, constraint);
			addParentWrapper(studGrZaNastGl, "fkStudGrupaZaNast2StudGrZaNastGl");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudGrupaZaNast2Wrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with no child wrapper, toolkit or connection; parents are still expanded
		// according to the constraint.
		this("studGrupaZaNast2", null, null, null, constraint);
	}

	public StudGrupaZaNast2Wrapper() {
		// Same as above, but with a null constraint.
		this("studGrupaZaNast2", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		// Writes only this class's static dbModel; StudGrZaNastGlWrapper keeps its own, so the two
		// are set separately.
		StudGrupaZaNast2Wrapper.dbModel = dbModel;
	}
}
