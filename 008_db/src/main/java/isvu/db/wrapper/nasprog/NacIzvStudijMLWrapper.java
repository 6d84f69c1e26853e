/*
 * Extends the NacIzvStudij row wrapper with one computed read-only name column per language of
 * jezik, whose value a correlated subquery reads from nazNacIzvStudij. The constructor turns
 * setPadez on. setReferences builds the language fields, runs the inherited reference setup, and
 * then registers nazNacIzvStudij as the default-language field set. The language codes, fields and
 * count live in inherited state guarded by mlFieldsAreSet.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NacIzvStudijWrapper;
import isvu.db.wrapper.basic.NazNacIzvStudijWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link NacIzvStudijWrapper} with the texts of nazNacIzvStudij in every language of table jezik:
 * per language one read-only field for each (nazML_i), read from nazNacIzvStudij.
 */
public class NacIzvStudijMLWrapper extends NacIzvStudijWrapper {

	public NacIzvStudijMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
		// the language table also has the grammatical case; the fields read the nominative
		setPadez(true);
	}

	/**
	 * No-argument form: the name is nacIzvStudijML, there is no child, toolkit or connection, and
	 * a null expand constraint goes to the parent constructor.
	 */
	public NacIzvStudijMLWrapper() {
		this("nacIzvStudijML", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		// Runs after super.setReferences and names the inherited nazNacIzvStudij as the field that
		// holds the default-language text.
		setDefaultLanguageFields(new WrapperField[] {nazNacIzvStudij});
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazNacIzvStudijWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// The default-only query reads just the languages with defJezik 'D'. The full query
			// orders by defJezik then rbr, and that order decides the index each language gets.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Languages in fetch order give nazML_0, nazML_1 and so on, and the index matches
				// the code's position in keysML. Only the first language gets false for the i != 0
				// argument, and each field is 150 characters long.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT nazNacIzvStudij FROM nazNacIzvStudij WHERE nazNacIzvStudij.oznNacIzvStudij = --table--.oznNacIzvStudij"
						+ " AND nazNacIzvStudij.oznJezik = '" + oznJezik.getFormatted() + "' AND nazNacIzvStudij.oznPadez = 'no')");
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
