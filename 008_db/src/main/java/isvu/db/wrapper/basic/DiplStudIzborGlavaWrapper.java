/*
 * Wraps a row of DiplStudIzborGlavaTable and may attach three parents: smjer, stud (from the stud
 * package) and studStudijVU. Each parent is registered under fkDiplStudIzborGlava plus its name.
 * The class also holds its own static dbModel with a public setter. The constructor builds the
 * parents before setting the QBE manager, references and default order-by. Only the full and the
 * constraint forms are offered; there is no no-argument constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplStudIzborGlavaTable;
import isvu.db.wrapper.stud.StudWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudIzborGlava. Its parents smjer, stud and studStudijVU are built
 * only where the expand constraint allows, so each may stay null.
 */
public class DiplStudIzborGlavaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public DecimalField prosjek;

	public SmjerWrapper smjer;
	public StudWrapper stud;
	public StudStudijVUWrapper studStudijVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplStudIzborGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudIzborGlavaTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDiplStudIzborGlavaSmjer");
		}
		if (continueExpand("stud", constraint)) {
			// StudWrapper comes from isvu.db.wrapper.stud and is built with the same toolkit,
			// connection and constraint as the basic-package parents.
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkDiplStudIzborGlavaStud");
		}
		if (continueExpand("studStudijVU", constraint)) {
			// Registered last, so it follows smjer and stud in the order the parents are added.
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkDiplStudIzborGlavaStudStudijVU");
		}

		// Set only after all three optional parents are handled.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudIzborGlavaWrapper(RowWrapperExpandConstraint constraint) {
		// Delegates with the name diplStudIzborGlava and a null child, toolkit and connection.
		this("diplStudIzborGlava", null, null, null, constraint);
	}

	/**
	 * Writes only this class's static field, shared by all its instances; other wrapper classes
	 * keep their own dbModel, so each needs its own setter call.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudIzborGlavaWrapper.dbModel = dbModel;
	}
}
