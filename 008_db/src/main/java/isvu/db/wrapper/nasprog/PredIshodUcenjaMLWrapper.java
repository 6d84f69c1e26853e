/*
 * Extends the learning-outcome wrapper with one computed column per language, each a correlated
 * subquery into nazPredIshodUcenja. The superclass constructor calls the overridden setReferences,
 * which builds the language fields on that first call; mlFieldsAreSet makes later calls skip the
 * build. Each language code is kept in keysML at the same index as its field in wfieldsML.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazPredIshodUcenjaWrapper;
import isvu.db.wrapper.basic.PredIshodUcenjaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link PredIshodUcenjaWrapper} with the texts of opisIshodUcenja in every language of table
 * jezik: per language one read-only field for each (nazML_i), read from nazPredIshodUcenja.
 */
public class PredIshodUcenjaMLWrapper extends PredIshodUcenjaWrapper {

	public PredIshodUcenjaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public PredIshodUcenjaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("predIshodUcenja", null, null, null, constraint);
	}

	public PredIshodUcenjaMLWrapper() {
		this("predIshodUcenja", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		// Runs inside the superclass constructor, before any subclass initializer, so it can rely
		// only on state inherited from the superclass.
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {opisIshodUcenja});
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazPredIshodUcenjaWrapper(getLanguageWrapperExpandConstraint()));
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
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 255, 0, i != 0, true);
				// The subquery matches the outer row on sifPred, akGodina and rbrIshodUcenja plus
				// the language code, so it picks the text for that exact outcome in that language.
				cf.setSqlExpressionSubquery("(SELECT opisIshodUcenja FROM nazPredIshodUcenja WHERE nazPredIshodUcenja.sifPred = --table--.sifPred AND nazPredIshodUcenja.akGodina = --table--.akGodina AND nazPredIshodUcenja.rbrIshodUcenja = --table--.rbrIshodUcenja"
						+ " AND nazPredIshodUcenja.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Counts the rows fetched, so three languages give 3 and fields nazML_0 to nazML_2. If the
		// query fails part way, only the fields built so far are counted, and the flag below still
		// stops a second build.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
