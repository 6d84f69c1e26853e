/*
 * Maps one upisGodine row onto typed fields and up to five parent wrappers, which the constraint
 * selects. It also holds akGodina2, a field not read from the table, which
 * fillUnboundWrapperFields computes from akGodina. A static dbModel string, shared by all
 * instances, records the application's data model through setDbModel and getDbModel. The
 * constructor registers akGodina2 first, then expands the parents, then sets up the query in a
 * fixed order.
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

import isvu.db.table.basic.UpisGodineTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table upisGodine. Its parents studVU, studStudijVU, centarVU, temeljFinStudij
 * and indUpis are built only where the expand constraint allows, so each may stay null.
 */
public class UpisGodineWrapper extends RowWrapper {

	public IntegerField sifUpGod;
	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField akGodina;
	public SmallintField nastGodina;
	public SmallintField sifTemeljFin;
	public CharField nacinUpisa;
	public CharField obavioSve;
	public CharField oznCentarVU;
	public SmallintField sifIndUpis;
	public DateField datUpis;
	public IntegerField sifPrethUpGod;
	public CharField studentGost;
	public SmallintField akGodina2;

	public StudVUWrapper studVU;
	public StudStudijVUWrapper studStudijVU;
	public CentarVUWrapper centarVU;
	public TemeljFinStudijWrapper temeljFinStudij;
	public IndUpisWrapper indUpis;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public UpisGodineWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpisGodineTable());
		// Unbound field holding the year after akGodina, so a year shows as a pair (2020/2021).
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Registered before the parents and the QBEManager exist, so the QBEManager is built with
		// this field already in place.
		addWrapperField(akGodina2);

		// Each parent that is accepted gets this wrapper as its child and the same constraint; a
		// refused parent leaves its field null.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkUpisGodineStudVU");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkUpisGodineStudStudijVU");
		}
		if (continueExpand("centarVU", constraint)) {
			centarVU = new CentarVUWrapper("centarVU", this, toolkit, connection, constraint);
			addParentWrapper(centarVU, "fkUpisGodineCentarVU");
		}
		if (continueExpand("temeljFinStudij", constraint)) {
			temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, connection, constraint);
			addParentWrapper(temeljFinStudij, "fkUpisGodineTemeljFinStudij");
		}
		if (continueExpand("indUpis", constraint)) {
			indUpis = new IndUpisWrapper("indUpis", this, toolkit, connection, constraint);
			addParentWrapper(indUpis, "fkUpisGodineIndUpis");
		}

		// Query setup runs only after the table, akGodina2 and every accepted parent are attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the instance name upisGodine and passes a null constraint, toolkit and connection.
	 */
	public UpisGodineWrapper() {
		this("upisGodine", null, null, null, null);
	}

	/**
	 * The field is static, so a call changes the value for every UpisGodineWrapper, including
	 * those already built and those in subclasses.
	 */
	public static void setDbModel(String dbModel) {
		UpisGodineWrapper.dbModel = dbModel;
	}

	/**
	 * Returns studentska until setDbModel has been called.
	 */
	public static String getDbModel() {
		return dbModel;
	}

	/** akGodina2 follows from akGodina; a null akGodina leaves it unchanged. */
	public void fillUnboundWrapperFields() throws SQLException {
		// Example: an akGodina of 1999 sets akGodina2 to 2000; the isNull check keeps getIntValue
		// from being called on a null column.
		if (!akGodina.isNull())
			akGodina2.setValue(akGodina.getIntValue() + 1);
	}
}
