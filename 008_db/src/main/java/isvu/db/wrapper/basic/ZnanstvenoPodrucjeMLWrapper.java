/*
 * Extends ZnanstvenoPodrucjeWrapper with one computed name column per language, built from the
 * rows of the jezik table. setMLFields runs both from the constructor and from the overridden
 * setReferences, and the mlFieldsAreSet flag makes every call after the first return at once. Each
 * generated field reads its text through a subquery against NazZnanstvenoPodrucjeTable's select
 * name, matched on sifZnanstvenoPodrucje and the language code.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.NazZnanstvenoPodrucjeTable;

import java.sql.Connection;
import java.sql.SQLException;

public class ZnanstvenoPodrucjeMLWrapper extends ZnanstvenoPodrucjeWrapper {

	// language field(s)
	public CharField nazML_0;


	public ZnanstvenoPodrucjeMLWrapper(String alias,
				RowWrapper parent,
				DatabaseToolkit databaseToolkit,
				Connection connection,
				RowWrapperExpandConstraint expandConstraint) {
		super(alias, parent, databaseToolkit, connection, expandConstraint);
		setChildWrapper(parent);
		setMLFields();
		setReferences();
		setDefaultOrderBy();	
	}
	/**
	 * Adds the language fields before the base references are set, so they exist whichever call
	 * reaches setMLFields first.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}
	private void setMLFields() {
		// This guard makes repeated calls harmless. The flag is set even after an SQL failure, so
		// a failed language query is not retried.
		if(mlFieldsAreSet) return;

		// ADD ML FIELD(s) HERE:
		prefixList.add("nazML");
		setDefaultLanguageFields(new WrapperField[] {
		nazZnanstvenoPodrucje
		});

		setLanguageWrapper(new NazZnanstvenoPodrucjeWrapper(getLanguageWrapperExpandConstraint()));

		DbCursor languagesCursor = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int languageRow = 0;
		try {
			// create language ml fields
			if(isOnlyDefaultLanguageFields()) {
				// In default-only mode, just the rows whose defJezik is 'D' are read.
				languagesCursor.openAndRelease("SELECT oznJezik, nazJezik "
					+	" FROM jezik "
					+	" WHERE defJezik = 'D'", new WrapperField[] {oznJezik, nazJezik});
			} else {
				// Otherwise every language is read, ordered by defJezik and then rbr, and that
				// order fixes each language's field index.
				languagesCursor.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik "
					+	" FROM jezik "
					+	" ORDER BY defJezik, rbr", new WrapperField[] {oznJezik, nazJezik});
			}
			String nazZnanstvenoPodrucjeTableSelectName = new NazZnanstvenoPodrucjeTable().getSelectName();
			while(languagesCursor.fetchNext()) {
				// keysML and wfieldsML grow in step, so the same position in both refers to the
				// same language.
				keysML.add(oznJezik.getString());

				// ADD ML FIELDS
				CharField cf;
				// The name is the prefix plus the row index: with three languages the fields are
				// nazML_0, nazML_1 and nazML_2. Only index 0 passes false as the seventh argument.
				cf = new CharField(this, (String) prefixList.get(0) + "_" + languageRow, "", "", 255, 0, languageRow != 0, true);
				// The language code is inserted as a literal, and rows are further restricted to
				// oznPadez 'no'.
				cf.setSqlExpressionSubquery("(SELECT nazZnanstvenoPodrucje.nazZnanstvenoPodrucje FROM "
					+ nazZnanstvenoPodrucjeTableSelectName
					+ " AS nazZnanstvenoPodrucje WHERE nazZnanstvenoPodrucje.sifZnanstvenoPodrucje = --table--.sifZnanstvenoPodrucje AND "
					+ "nazZnanstvenoPodrucje.oznJezik = '" + oznJezik.getFormatted() + "' AND nazZnanstvenoPodrucje.oznPadez = 'no') ");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				languageRow++;
			}
		} catch(SQLException ex) {
			ex.printStackTrace();
		}
		// Counts only the rows processed before any exception, so after a failure
		// numberOfLanguages still matches the fields actually added.
		numberOfLanguages = languageRow;
		mlFieldsAreSet = true;
	}

	public ZnanstvenoPodrucjeMLWrapper(
			String alias) {
		this(alias, null, null, null, null);
		// Unlike the full constructor, each convenience constructor also calls setPadez(true)
		// after construction completes.
		setPadez(true);	
	}

	public ZnanstvenoPodrucjeMLWrapper(
			RowWrapperExpandConstraint expandConstraint) {
		this("znanstvenoPodrucje", null, null, null, expandConstraint);
		setPadez(true);	
	}

	public ZnanstvenoPodrucjeMLWrapper() {
		this("znanstvenoPodrucje", null, null, null, null);
		setPadez(true);	
	}

	public ZnanstvenoPodrucjeMLWrapper(
			DatabaseToolkit databaseToolkit,
			Connection connection) {
		this("znanstvenoPodrucje", null, databaseToolkit, connection, null);
		setPadez(true);	
	}

	public ZnanstvenoPodrucjeMLWrapper(
			DatabaseToolkit databaseToolkit,
			Connection connection,
			RowWrapperExpandConstraint expandConstraint) {
		this("znanstvenoPodrucje", null, databaseToolkit, connection, expandConstraint);
		setPadez(true);	
	}
}
