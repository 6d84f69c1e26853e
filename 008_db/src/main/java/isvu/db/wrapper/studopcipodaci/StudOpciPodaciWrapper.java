/*
 * Wraps one row of studOpciPodaci and adds akGodina2, computed from the optional upisGodine
 * parent. The constructor registers akGodina2 before expanding upisGodine, then sets up
 * query-by-example, references and ordering. fillUnboundWrapperFields reads the parent's akGodina,
 * so akGodina2 gets a value only once that parent holds a non-null year. The static dbModel is one
 * value shared by every instance.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.studopcipodaci.StudOpciPodaciTable;
import isvu.db.wrapper.basic.UpisGodineWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table studOpciPodaci. Its parents upisGodine are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudOpciPodaciWrapper extends RowWrapper {

	public CharField naziviSmjerova;
	public IntegerField sifUpGod;
	public SmallintField akGodina2;

	public UpisGodineWrapper upisGodine;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudOpciPodaciWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudOpciPodaciTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after upisGodine.akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Added before the parent and before setReferences, so it is already registered when
		// references are set.
		addWrapperField(akGodina2);

		if (continueExpand("upisGodine", constraint)) {
			// The parent is built with this wrapper as its child and the same constraint, so its
			// own parents follow that constraint.
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkStudOpciPodaciUpisGodine");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudOpciPodaciWrapper(RowWrapperExpandConstraint constraint) {
		this("studOpciPodaci", null, null, null, constraint);
	}

	/**
	 * If upisGodine was not expanded or its akGodina is null, akGodina2 is left as it was.
	 * Otherwise it is set to one more than that year; for example, an akGodina of 100 gives
	 * akGodina2 101.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (upisGodine != null && !upisGodine.akGodina.isNull()) {
			akGodina2.setValue(upisGodine.akGodina.getIntValue() + 1);
		}
	}

	/**
	 * Writes the static field, so the change applies to every StudOpciPodaciWrapper at once,
	 * including ones already built.
	 */
	public static void setDbModel(String dbModel) {
		StudOpciPodaciWrapper.dbModel = dbModel;
	}
}
