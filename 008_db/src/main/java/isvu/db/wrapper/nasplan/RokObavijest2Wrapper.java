/*
 * Wraps one rokObavijest2 row, with at most one parent, rok2, linked by its foreign key name.
 * Because Rok2Wrapper expands its own parents under the same constraint, one constraint can reach
 * here through rok2 to pred, vrstaRok or rokGlava. After the parent step, the QBE manager,
 * references and default ordering are set in that order.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.nasplan.RokObavijest2Table;

import java.sql.Connection;

/**
 * Row wrapper for table rokObavijest2. Its parents rok2 are built only where the expand constraint
 * allows, so each may stay null.
 */
public class RokObavijest2Wrapper extends RowWrapper {

	public IntegerField sifPred;
	public DateField datumRok;
	public SmallintField rbrObavijest;
	public TimestampField vrijemeObjava;
	public CharField oznVrstaRok;
	public CharField aktivnaObavijest;
	public CharField tekstObavijest;

	public Rok2Wrapper rok2;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RokObavijest2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokObavijest2Table());

		// Passing this as the child lets the rok2 wrapper know it hangs under rokObavijest2.
		if (continueExpand("rok2", constraint)) {
			rok2 = new Rok2Wrapper("rok2", this, toolkit, connection, constraint);
			addParentWrapper(rok2, "fkRokObavijest2Rok2");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * A null constraint is passed as given, and continueExpand then decides whether rok2 is built.
	 */
	public RokObavijest2Wrapper(RowWrapperExpandConstraint constraint) {
		this("rokObavijest2", null, null, null, constraint);
	}

	/**
	 * The field is static, so this changes the model for all instances of this class only.
	 */
	public static void setDbModel(String dbModel) {
		RokObavijest2Wrapper.dbModel = dbModel;
	}
}
