/*
 * Extends the program wrapper with one read-only text field per language listed in table jezik.
 * Each field is filled by a subquery on nazProgramLL for that language. setReferences first builds
 * these fields once through setMLFields, then lets the superclass set references, then marks
 * nazProgramLL as the default language field. Language codes, fields and their count go into
 * inherited state (keysML, wfieldsML, numberOfLanguages), and index i lines them up.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazProgramLLWrapper;
import isvu.db.wrapper.basic.ProgramLLWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link ProgramLLWrapper} with the texts of nazProgramLL in every language of table jezik: per
 * language one read-only field for each (nazML_i), read from nazProgramLL.
 */
public class ProgramLLML2Wrapper extends ProgramLLWrapper {

	public ProgramLLML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// the language table also has the grammatical case; the fields read the nominative
		setPadez(true);
	}

	public ProgramLLML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("programLLML2", null, null, null, constraint);
	}

	public ProgramLLML2Wrapper() {
		this("programLLML2", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazProgramLL});
	}

	/**
	 * Runs at most once per instance. The mlFieldsAreSet flag stops a repeated setReferences call
	 * from adding the fields twice.
	 */
	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazProgramLLWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// With only the default language, just the rows flagged defJezik 'D' are read.
			// Otherwise every language is read, sorted by defJezik and then rbr, and field index i
			// follows that order.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			// One field per row fetched. For example, three languages give nazML_0, nazML_1 and
			// nazML_2, keysML holds their three codes at the same indices, and i ends at 3.
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// The field name is the first prefix, an underscore and the index. The argument i
				// != 0 is false only for the first language field.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				// The subquery is tied to the current row through sifProgramLL and reads only
				// oznPadez 'no'. The constructor calls setPadez(true) because of this case column.
				cf.setSqlExpressionSubquery("(SELECT nazProgramLL FROM nazProgramLL WHERE nazProgramLL.sifProgramLL = --table--.sifProgramLL"
						+ " AND nazProgramLL.oznJezik = '" + oznJezik.getFormatted() + "' AND nazProgramLL.oznPadez = 'no')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			// On a database error the loop stops. numberOfLanguages then counts only the fields
			// added before the error, so it still matches the lists.
			e.printStackTrace();
		}
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
