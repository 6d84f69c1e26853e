/*
 * setReferences first calls setMLFields, which reads jezik once and adds the per-language title
 * fields. It then runs the parent class's setReferences and registers nazTema as the
 * default-language field.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazPrijedlogTemaDiplWrapper;
import isvu.db.wrapper.basic.PrijedlogTemaDiplWrapper;

import java.sql.SQLException;

/**
 * {@link PrijedlogTemaDiplWrapper} with the title nazTema in every language of table jezik: per
 * language one field (nazML_i), read from nazPrijedlogTemaDipl.
 */
public class PrijedlogTemaDiplMLWrapper extends PrijedlogTemaDiplWrapper {

	public PrijedlogTemaDiplMLWrapper(RowWrapperExpandConstraint constraint) {
		super("prijedlogTemaDipl", null, null, null, constraint);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazTema});
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazPrijedlogTemaDiplWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// Reads only the row with defJezik 'D' when only default fields are wanted; otherwise
			// it reads every language, ordered by defJezik then rbr, and that order fixes the
			// index each field gets.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Each field is named from the first prefix and the fetch count, so the first
				// language read becomes nazML_0 when nazML is the first prefix. Its subquery
				// matches sifVU, oznOsoba, akGodina, rbrTema and the language code.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT nazTema FROM nazPrijedlogTemaDipl WHERE nazPrijedlogTemaDipl.sifVU = --table--.sifVU"
						+ " AND nazPrijedlogTemaDipl.oznOsoba = --table--.oznOsoba"
						+ " AND nazPrijedlogTemaDipl.akGodina = --table--.akGodina"
						+ " AND nazPrijedlogTemaDipl.rbrTema = --table--.rbrTema"
						+ " AND nazPrijedlogTemaDipl.oznJezik = '" + oznJezik.getFormatted() + "')");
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
