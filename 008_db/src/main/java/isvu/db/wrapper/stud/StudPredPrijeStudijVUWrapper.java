/*
 * Maps one studPredPrijeStudijVU row and its izvPred, smjer and studPrijeStudijVU parents, and
 * adds one course-name field per language read from table jezik. The constructor wires the table
 * and parents, then calls setReferences, which this class overrides so that setMLFields builds the
 * language fields first. setMLFields queries jezik and turns each returned row into a subquery
 * field on nazPred, and a flag keeps that build to once per instance.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.stud.StudPredPrijeStudijVUTable;
import isvu.db.wrapper.basic.NazPredWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table studPredPrijeStudijVU. Its parents izvPred, smjer and studPrijeStudijVU
 * are built only where the expand constraint allows, so each may stay null. The course name
 * (nazPred) comes in every language of table jezik: per language one read-only field (nazML_i),
 * read from nazPred.
 */
public class StudPredPrijeStudijVUWrapper extends RowWrapperML {

	public SmallintField sifSmjer;
	public IntegerField sifPred;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public SmallintField rbrIzvedba;
	public IntegerField sifVU;
	public SmallintField rbrStudPrijeStudijVU;
	public SmallintField akGodinaUpis;

	public IzvPredWrapper izvPred;
	public SmjerWrapper smjer;
	public StudPrijeStudijVUWrapper studPrijeStudijVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudPredPrijeStudijVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPredPrijeStudijVUTable());

		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkStudPredPrijeStudijVUIzvPred");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudPredPrijeStudijVUSmjer");
		}
		if (continueExpand("studPrijeStudijVU", constraint)) {
			studPrijeStudijVU = new StudPrijeStudijVUWrapper("studPrijeStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studPrijeStudijVU, "fkStudPredPrijeStudijVUStudPrijeStudijVU");
		}

		setQBEManager(new QBEManager(this));
		// Dispatches to the override below, so the language fields are added here, after the
		// parents and before the default ordering.
		setReferences();
		setDefaultOrderBy();
	}

	public StudPredPrijeStudijVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studPredPrijeStudijVU", null, null, null, constraint);
	}

	/**
	 * Writes a static field, so the value is shared by every instance of this class, including
	 * those already built.
	 */
	public static void setDbModel(String dbModel) {
		StudPredPrijeStudijVUWrapper.dbModel = dbModel;
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		// Without this guard a second call would add another nazML prefix and a second copy of
		// every language field.
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazPredWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// With only default languages, just the rows with defJezik = 'D' are read; otherwise
			// every language is read, sorted by defJezik and then rbr, and field index i follows
			// that order. The extra selected columns serve only the sorting, since just oznJezik
			// and nazJezik are bound.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// The field name is the first prefixList entry, an underscore and the index, e.g.
				// nazML_0 and nazML_1 for two languages when nazML is that entry; the width is
				// 150, and the seventh argument is false only for index 0.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				// The value comes from a subquery that matches nazPred on sifPred through the
				// --table-- token and on the fetched language code, so each field holds the course
				// name in one language.
				cf.setSqlExpressionSubquery("(SELECT nazPred FROM nazPred WHERE nazPred.sifPred = --table--.sifPred"
						+ " AND nazPred.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				// keysML, wfieldsML and the field index stay aligned by position, one entry per
				// fetched row.
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Zero when jezik returns no rows.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
