/*
 * Extends the wrapper for potvrda with one computed field for each language in table jezik,
 * holding that language's nazPotvrda text. setReferences builds the fields through setMLFields
 * before the inherited setReferences and then names nazPotvrda as the default language field.
 * Fields are numbered nazML_i in the order the language query returns rows, and keysML and
 * wfieldsML hold the code and the field at the same index.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazPotvrdaWrapper;
import isvu.db.wrapper.basic.PotvrdaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link PotvrdaWrapper} with the texts of nazPotvrda in every language of table jezik: per
 * language one read-only field for each (nazML_i), read from nazPotvrda.
 */
public class PotvrdaMLWrapper extends PotvrdaWrapper {

	public PotvrdaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public PotvrdaMLWrapper() {
		this("potvrdaML", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazPotvrda});
	}

	private void setMLFields() {
		// Once the fields exist, every later call leaves them as they are.
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazPotvrdaWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				// The subquery matches the row through sifPotvrda of the outer row and fixes the
				// language code of the current jezik row.
				cf.setSqlExpressionSubquery("(SELECT nazPotvrda FROM nazPotvrda WHERE nazPotvrda.sifPotvrda = --table--.sifPotvrda"
						+ " AND nazPotvrda.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The count is 0 when the language query returns nothing. After a failure it equals the
		// number of fields added before the exception.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
