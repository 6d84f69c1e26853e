/*
 * Extends VrNastWrapper with two computed columns per language, kratML_i and nazML_i, each a
 * correlated subquery into nazVrNast on oznVrNast and the language code. The superclass
 * constructor calls the overridden setReferences, which creates these fields there. mlFieldsAreSet
 * prevents a second build on later calls.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazVrNastWrapper;
import isvu.db.wrapper.basic.VrNastWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link VrNastWrapper} with the texts of kratVrNast, nazVrNast in every language of table jezik:
 * per language one read-only field for each (kratML_i, nazML_i), read from nazVrNast.
 */
public class VrNastMLWrapper extends VrNastWrapper {

	public VrNastMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public VrNastMLWrapper() {
		// Uses vrNastML as the wrapper name, not the table name.
		this("vrNastML", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazVrNast});
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		// The order of the prefixes matters: index 0 names the short-name fields and index 1 the
		// full-name fields in the loop below.
		prefixList.add("kratML");
		prefixList.add("nazML");
		setLanguageWrapper(new NazVrNastWrapper(getLanguageWrapperExpandConstraint()));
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
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 10, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT kratVrNast FROM nazVrNast WHERE nazVrNast.oznVrNast = --table--.oznVrNast"
						+ " AND nazVrNast.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				// wfieldsML gets two fields per language, so language i owns entries 2i and 2i + 1
				// while its code sits at index i of keysML. With three languages there are 3 keys
				// and 6 fields.
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				CharField cf1 = new CharField(this, (String) prefixList.get(1) + "_" + i, "", "", 150, 0, i != 0, true);
				cf1.setSqlExpressionSubquery("(SELECT nazVrNast FROM nazVrNast WHERE nazVrNast.oznVrNast = --table--.oznVrNast"
						+ " AND nazVrNast.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf1);
				wfieldsML.add(cf1);
				cf1.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// numberOfLanguages counts languages, not fields, so it is half the size of wfieldsML.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
