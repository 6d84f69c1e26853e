/*
 * Adds to the dodatneInfStudStudijVU wrapper one read-only text field per language of table jezik.
 * Each field is filled by a subquery on nazDodatneInfStudStudijVU, matched on the four key columns
 * of the outer row and the language code. The base constructor calls setReferences, so this
 * override, and with it setMLFields, runs while the base constructor is still executing. The
 * mlFieldsAreSet flag then makes later calls return at once.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazDodatneInfStudStudijVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * {@link DodatneInfStudStudijVUWrapper} with the text opisDodatneInf in every language of table
 * jezik: per language one read-only field (opisML_i), read from nazDodatneInfStudStudijVU.
 */
public class DodatneInfStudStudijVUML2Wrapper extends DodatneInfStudStudijVUWrapper {

	public DodatneInfStudStudijVUML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name, childWrapper, toolkit, connection, constraint);
	}

	public DodatneInfStudStudijVUML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("dodatneInfStudStudijVU", null, null, null, constraint);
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
		// There is only one prefix, so prefixList.get(0) names every field, and this method sets
		// no default-language fields.
		prefixList.add("opisML");
		setLanguageWrapper(new NazDodatneInfStudStudijVUWrapper(getLanguageWrapperExpandConstraint()));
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
				// Example: two fetched languages give opisML_0 and opisML_1, keysML holds both
				// codes in fetch order, and numberOfLanguages ends at 2. Fields here have length
				// 500, and only the first field passes false as the i != 0 argument.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 500, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT opisDodatneInf FROM nazDodatneInfStudStudijVU n"
						+ " WHERE n.JMBAG = --table--.JMBAG AND n.paralelniStudij = --table--.paralelniStudij"
						+ " AND n.sifVU = --table--.sifVU AND n.rbr = --table--.rbr"
						+ " AND n.oznJezik = '" + oznJezik.getFormatted() + "')");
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
