/*
 * Wraps one praviloRok2 row and can hang up to two parent wrappers off it, rok2 and centarVU, each
 * linked through its own foreign key name. Construction goes toolkit and connection, child link,
 * table, parents, then QBE manager, references and default ordering. Rok2Wrapper belongs to this
 * package and takes the same constraint, so expanding rok2 can continue into rok2's own parents.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasplan.PraviloRok2Table;
import isvu.db.wrapper.basic.CentarVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloRok2. Its parents rok2 and centarVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PraviloRok2Wrapper extends RowWrapper {

	public IntegerField sifPraviloRok;
	public IntegerField sifVU;
	public DateField datumRok;
	public CharField nacinIzvedbe;
	public CharField oznVrstaRok;
	public IntegerField sifPred;
	public CharField oznCentarVU;

	public Rok2Wrapper rok2;
	public CentarVUWrapper centarVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public PraviloRok2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloRok2Table());

		// The constraint is checked separately for each parent, so rok2 can be expanded without
		// centarVU, or centarVU without rok2.
		if (continueExpand("rok2", constraint)) {
			rok2 = new Rok2Wrapper("rok2", this, toolkit, connection, constraint);
			addParentWrapper(rok2, "fkPraviloRok2Rok2");
		}
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkPraviloRok2CentarVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only constructor that supplies the default name, and there is no no-argument
	 * form. Callers must pass a constraint, which may be null.
	 */
	public PraviloRok2Wrapper(RowWrapperExpandConstraint constraint) {
		this("praviloRok2", null, null, null, constraint);
	}

	/**
	 * The field is static, so this changes the model for all instances of this class only.
	 */
	public static void setDbModel(String dbModel) {
		PraviloRok2Wrapper.dbModel = dbModel;
	}
}
