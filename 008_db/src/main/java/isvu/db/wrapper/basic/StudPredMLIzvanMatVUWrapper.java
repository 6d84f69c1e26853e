/*
 * Adds to the base wrapper one column per language row read from table jezik; each column holds
 * the nazPred name for that language code. The columns are created in setReferences, which the
 * inherited constructor calls, so they exist once that constructor returns. They are also in place
 * before the base references are set. A flag makes the work run only once per instance.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link StudPredIzvanMatVUWrapper} with the course name (nazPred) in every language of table jezik:
 * per language one read-only field (nazML_i), read from nazPred.
 */
public class StudPredMLIzvanMatVUWrapper extends StudPredIzvanMatVUWrapper {

	public StudPredMLIzvanMatVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public StudPredMLIzvanMatVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studPredIzvanMatVU", null, null, null, constraint);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		// Once the flag is set, later calls return at once, so calling setReferences again adds no
		// second nazML prefix and no duplicate columns.
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazPredWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// When only default-language fields are wanted, jezik is filtered on defJezik = 'D'.
			// Otherwise every language is read, ordered by defJezik and then rbr, and only
			// oznJezik and nazJezik are passed as targets.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// i numbers the columns in fetch order: three languages give the suffixes _0, _1
				// and _2. The argument i != 0 is false only for the first language fetched.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT nazPred FROM nazPred WHERE nazPred.sifPred = --table--.sifPred"
						+ " AND nazPred.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// After a SQLException, the count covers only the rows fetched before it and the flag is
		// still set, so no later call retries. An empty jezik gives 0 languages and no columns.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
