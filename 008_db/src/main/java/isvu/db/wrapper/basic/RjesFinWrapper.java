/*
 * Maps rjesFin onto a RowWrapper with six scalar fields and up to two optional parents, upisGodine
 * and temeljFinStudij. Each is tested with continueExpand under its own name and attached under
 * its own fkRjesFin key. The class also holds a static dbModel string shared by all instances,
 * which starts as studentska and is replaced only through setDbModel. Instance construction
 * follows the same order as the other wrappers: connection data, child, table, optional parents,
 * then QBEManager, references and ordering.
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

import isvu.db.table.basic.RjesFinTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesFin. Its parents upisGodine and temeljFinStudij are built only where
 * the expand constraint allows, so each may stay null.
 */
public class RjesFinWrapper extends RowWrapper {

	public IntegerField sifUpGodStari;
	public SmallintField sifTemeljFinNovo;
	public CharField oznVrstaRjesFin;
	public CharField genBrojRjesenje;
	public CharField brojRjesenje;
	public DateField datumRjesenje;

	public UpisGodineWrapper upisGodine;
	public TemeljFinStudijWrapper temeljFinStudij;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RjesFinWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesFinTable());

		// The two checks are independent. A constraint allowing only temeljFinStudij leaves
		// upisGodine null.
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkRjesFinUpisGodine");
		}
		if (continueExpand("temeljFinStudij", constraint)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkRjesFinTemeljFinStudij");
		}

		// Placed after both optional parents so the QBE and reference setup run over the final
		// parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesFinWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form with a caller-chosen constraint and no child, toolkit or connection.
		this("rjesFin", null, null, null, constraint);
	}

	public RjesFinWrapper() {
		// Top-level form with every argument but the name null.
		this("rjesFin", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		// Writes the static field, so the new value applies to every RjesFinWrapper at once, not
		// to a single instance. Until this is called, the value is studentska.
		RjesFinWrapper.dbModel = dbModel;
	}
}
