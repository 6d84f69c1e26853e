/*
 * Extends the organisational unit wrapper with one computed field for each language in table
 * jezik, holding that language's nazOrgJed text. setReferences builds the fields through
 * setMLFields before the inherited setReferences and then names nazOrgJed as the default language
 * field. The fields follow the order of the language query rows, and each one's language code is
 * kept at the same index in keysML.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazOrgJedWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link OrgJedWrapper} with the texts of nazOrgJed in every language of table jezik: per language
 * one read-only field for each (nazML_i), read from nazOrgJed.
 */
public class OrgJedMLWrapper extends OrgJedWrapper {

	public OrgJedMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// the language table also has the grammatical case; the fields read the nominative
		setPadez(true);
	}

	public OrgJedMLWrapper(RowWrapperExpandConstraint constraint) {
		// Takes the name orgJed with no child, toolkit or connection, and passes on only the
		// expand constraint.
		this("orgJed", null, null, null, constraint);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazOrgJed});
	}

	private void setMLFields() {
		// Returning early on later calls keeps one set of language fields and one nazML prefix per
		// instance.
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazOrgJedWrapper(getLanguageWrapperExpandConstraint()));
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
				// The subquery matches the unit through sifOrgJed of the outer row and fixes the
				// language code of the current jezik row.
				cf.setSqlExpressionSubquery("(SELECT nazOrgJed FROM nazOrgJed WHERE nazOrgJed.sifOrgJed = --table--.sifOrgJed"
						+ " AND nazOrgJed.oznJezik = '" + oznJezik.getFormatted() + "' AND nazOrgJed.oznPadez = 'no')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The count is the number of fields added. It is 0 for an empty language table, and after
		// a failed query it covers only the rows read before the failure.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
