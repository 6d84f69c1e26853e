/*
 * Extends the thesis-topic wrapper with a title field and a description field for each language in
 * table jezik, each read through a correlated subquery on diplTemaNaslov. setReferences builds
 * these fields first, filling the inherited lists prefixList, keysML and wfieldsML and the count
 * numberOfLanguages. The mlFieldsAreSet flag makes any later call return without adding the fields
 * again.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DiplTemaNaslovWrapper;
import isvu.db.wrapper.basic.DiplTemaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The thesis topic with its title and description in every language of table jezik: per
 * language two read-only fields (naslovML_i, opisML_i) read from diplTemaNaslov.
 */
public class DiplTemaMLWrapper extends DiplTemaWrapper {

	public DiplTemaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public DiplTemaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("diplTema", null, null, null, constraint);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		if (mlFieldsAreSet)
			return;
		prefixList.add("naslovML");
		prefixList.add("opisML");
		// Default-language fields are given in the same order as the prefixes above: title first,
		// description second.
		setDefaultLanguageFields(new WrapperField[] {naslovTema, opisTema});
		setLanguageWrapper(new DiplTemaNaslovWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				// Only oznJezik and nazJezik are bound; rbr and defJezik are selected but read
				// into no field.
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Example: three fetched languages give naslovML_0, opisML_0, naslovML_1,
				// opisML_1, naslovML_2 and opisML_2, keysML holds the three codes in fetch order,
				// and numberOfLanguages ends at 3. Only index 0 passes false as the i != 0
				// argument.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 240, 0, i != 0, true);
				// Matched on sifVU, oznOsoba, rbrTema and the language code, so a language that
				// has no diplTemaNaslov row gives SQL NULL.
				cf.setSqlExpressionSubquery("(SELECT naslovTema FROM diplTemaNaslov WHERE diplTemaNaslov.sifVU = --table--.sifVU AND diplTemaNaslov.oznOsoba = --table--.oznOsoba AND diplTemaNaslov.rbrTema = --table--.rbrTema"
						+ " AND diplTemaNaslov.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				LongvarcharField cf1 = new LongvarcharField(this, (String) prefixList.get(1) + "_" + i, "", "", i != 0);
				cf1.setSqlExpressionSubquery("(SELECT opisTema FROM diplTemaNaslov WHERE diplTemaNaslov.sifVU = --table--.sifVU AND diplTemaNaslov.oznOsoba = --table--.oznOsoba AND diplTemaNaslov.rbrTema = --table--.rbrTema"
						+ " AND diplTemaNaslov.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf1);
				wfieldsML.add(cf1);
				cf1.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			// After a failure the loop ends early, numberOfLanguages counts only the languages
			// already read, and mlFieldsAreSet still becomes true.
			e.printStackTrace();
		}
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
