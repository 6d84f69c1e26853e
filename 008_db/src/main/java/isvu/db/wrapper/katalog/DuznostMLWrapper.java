/*
 * Adds to the duty wrapper four extra columns per language: the male and female full and short
 * names from nazDuznost, each read by its own subquery. The columns are created once, on the first
 * setReferences call. The language index i ties together keysML entry i and the four fields with
 * suffix _i.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DuznostWrapper;
import isvu.db.wrapper.basic.NazDuznostWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link DuznostWrapper} with the texts of nazDuznostM, kratNazDuznostM, nazDuznostZ,
 * kratNazDuznostZ in every language of table jezik: per language one read-only field for each
 * (nazMML_i, kratMML_i, nazZML_i, kratZML_i), read from nazDuznost.
 */
public class DuznostMLWrapper extends DuznostWrapper {

	public DuznostMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public DuznostMLWrapper() {
		this("duznostML", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		// Only the male forms are passed as default-language fields; nazDuznostZ and
		// kratNazDuznostZ are not.
		setDefaultLanguageFields(new WrapperField[] {nazDuznostM, kratNazDuznostM});
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		// The code below relies on this prefix order through prefixList.get(0) to get(3), each
		// paired with one column.
		prefixList.add("nazMML");
		prefixList.add("kratMML");
		prefixList.add("nazZML");
		prefixList.add("kratZML");
		setLanguageWrapper(new NazDuznostWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// With only default languages requested, a single filtered query is used; otherwise
			// all languages are read in defJezik, rbr order.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Each language adds four fields in a fixed order, so wfieldsML repeats nazMML,
				// kratMML, nazZML, kratZML. With two languages it has eight entries, and the
				// second language starts at index 4.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT nazDuznostM FROM nazDuznost WHERE nazDuznost.sifDuznost = --table--.sifDuznost"
						+ " AND nazDuznost.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				// Short names get length 30 against 150 for full names, and the i != 0 flag is the
				// same for all four fields.
				CharField cf1 = new CharField(this, (String) prefixList.get(1) + "_" + i, "", "", 30, 0, i != 0, true);
				cf1.setSqlExpressionSubquery("(SELECT kratNazDuznostM FROM nazDuznost WHERE nazDuznost.sifDuznost = --table--.sifDuznost"
						+ " AND nazDuznost.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf1);
				wfieldsML.add(cf1);
				cf1.setLongName(nazJezik.getString());
				CharField cf2 = new CharField(this, (String) prefixList.get(2) + "_" + i, "", "", 150, 0, i != 0, true);
				cf2.setSqlExpressionSubquery("(SELECT nazDuznostZ FROM nazDuznost WHERE nazDuznost.sifDuznost = --table--.sifDuznost"
						+ " AND nazDuznost.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf2);
				wfieldsML.add(cf2);
				cf2.setLongName(nazJezik.getString());
				CharField cf3 = new CharField(this, (String) prefixList.get(3) + "_" + i, "", "", 30, 0, i != 0, true);
				cf3.setSqlExpressionSubquery("(SELECT kratNazDuznostZ FROM nazDuznost WHERE nazDuznost.sifDuznost = --table--.sifDuznost"
						+ " AND nazDuznost.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf3);
				wfieldsML.add(cf3);
				cf3.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
