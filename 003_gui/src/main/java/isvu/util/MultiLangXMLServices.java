/*
 * Switches the language in which the database returns multilingual names while XML documents are
 * built, and hands back the previous setting so the caller can restore it afterwards.
 */
package isvu.util;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

/**
 * Jezik na kojem baza vraća višejezične nazive pri izradi XML dokumenata (postupci
 * getDefaultJezik, setDefaultJezik i setDefaultJezikDefault).
 */
public class MultiLangXMLServices {

	/**
	 * Postavlja jezik naziva i vraća jezik koji je bio postavljen, kako bi ga pozivatelj po
	 * završetku izrade dokumenta vratio. Za null se vraća zadani jezik baze.
	 * @return prethodni jezik ili null ako baza nije imala postavljen jezik
	 */
	public static String setNewLang(String oznJezik) throws SQLException {
		CharField stariJezik = new CharField();
		// The current language is read before anything changes, so the caller can restore it
		// later.
		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getDefaultJezik()", new WrapperField[] {stariJezik});
		if (oznJezik == null) {
			// A null argument switches back to the database's default language instead of setting
			// a specific one.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
		} else {
			CharField jezik = new CharField();
			jezik.setValue(oznJezik);
			// The statement is closed in finally even if preparing or executing fails.
			DbPreparedStatement stmt = new DbPreparedStatement();
			try {
				stmt.prepareStatement("EXECUTE PROCEDURE setDefaultJezik(?)");
				stmt.setValueFromWrapperField(1, jezik);
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
		}
		// Surrounding spaces are trimmed from the stored value. If no language was set, null is
		// returned, and passing that back into setNewLang restores the default.
		return stariJezik.isNull() ? null : stariJezik.getString().trim();
	}
}
