/*
 * Extends VrPraviloIzbPredWrapper with one computed nazML_i column per language from jezik. Each
 * column reads opisVrPravilo from nazVrPraviloIzbPred for the row's sifVrPravilo. The fields are
 * built in the overridden setReferences, which the superclass constructor reaches first, and
 * mlFieldsAreSet keeps later calls from adding them twice.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazVrPraviloIzbPredWrapper;
import isvu.db.wrapper.basic.VrPraviloIzbPredWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link VrPraviloIzbPredWrapper} with the texts of opisVrPravilo in every language of table
 * jezik: per language one read-only field for each (nazML_i), read from nazVrPraviloIzbPred.
 */
public class VrPraviloIzbPredMLWrapper extends VrPraviloIzbPredWrapper {

	public VrPraviloIzbPredMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public VrPraviloIzbPredMLWrapper() {
		// Uses the wrapper name vrPraviloIzbPredML, with no child, toolkit, connection or
		// constraint.
		this("vrPraviloIzbPredML", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {opisVrPravilo});
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazVrPraviloIzbPredWrapper(getLanguageWrapperExpandConstraint()));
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
				// The name is built from the single prefix and the fetch index, so the second
				// language fetched becomes nazML_1.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 255, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT opisVrPravilo FROM nazVrPraviloIzbPred WHERE nazVrPraviloIzbPred.sifVrPravilo = --table--.sifVrPravilo"
						+ " AND nazVrPraviloIzbPred.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
