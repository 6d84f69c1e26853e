/*
 * Maps one row of rjesPrelazSm, which refers to upisGodine twice, under the names stariUpisGodine
 * and noviUpisGodine. Both parents use the same UpisGodineWrapper class but differ in name and
 * foreign key, so a constraint can expand one without the other. The class also keeps a per-class
 * dbModel value that setDbModel changes.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.RjesPrelazSmTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesPrelazSm. Its parents stariUpisGodine and noviUpisGodine are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RjesPrelazSmWrapper extends RowWrapper {

	public IntegerField sifUpGod;
	public IntegerField sifUpGodStari;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField genBrojRjesenje;
	public CharField razlogPrelaza;

	public UpisGodineWrapper stariUpisGodine;
	public UpisGodineWrapper noviUpisGodine;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RjesPrelazSmWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesPrelazSmTable());

		// Besides its name, only the foreign key passed to addParentWrapper tells this parent
		// apart from the other UpisGodineWrapper below.
		if (continueExpand("stariUpisGodine", constraint)) {
			stariUpisGodine = new UpisGodineWrapper("stariUpisGodine", this, toolkit, connection, constraint);
			addParentWrapper(stariUpisGodine, "fkRjesPrelazSmStariUpisGodine");
		}
		if (continueExpand("noviUpisGodine", constraint)) {
			noviUpisGodine = new UpisGodineWrapper("noviUpisGodine", this, toolkit, connection, constraint);
			addParentWrapper(noviUpisGodine, "fkRjesPrelazSmNoviUpisGodine");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesPrelazSmWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with the table name as the wrapper name and no child wrapper, toolkit or
		// connection.
		this("rjesPrelazSm", null, null, null, constraint);
	}

	/**
	 * Writes only the static field of this class, which all its instances share; other wrapper
	 * classes declare their own dbModel, so each class must be set separately.
	 */
	public static void setDbModel(String dbModel) {
		RjesPrelazSmWrapper.dbModel = dbModel;
	}
}
