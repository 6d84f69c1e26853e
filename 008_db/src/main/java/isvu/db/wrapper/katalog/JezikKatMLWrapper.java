/*
 * Wraps a jezikKat row and adds one computed name field for each language in table jezik. The
 * constructor wires toolkit, connection, child and table, then calls setReferences, which runs
 * setMLFields before the base setReferences. setMLFields reads the languages once and adds a field
 * nazML_i for each returned row, whose value is a subquery into nazJezikKat. It also stores the
 * language code in keysML and the field in wfieldsML at the same index i, so the two lists stay
 * parallel.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.JezikKatTable;
import isvu.db.wrapper.basic.NazJezikKatWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Multilingual row wrapper of table jezikKat: the name nazJezikKat in every language of table
 * jezik, per language one field (nazML_i) read from nazJezikKat.
 */
public class JezikKatMLWrapper extends RowWrapperML {

	public CharField oznJezikKat;
	public CharField nazJezikKat;
	public SmallintField rbrPrikaz;

	public JezikKatMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new JezikKatTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		// This runs after setReferences, so the language fields built there already exist when
		// nazJezikKat is named as the default field.
		setDefaultLanguageFields(new WrapperField[] {nazJezikKat});
		setDefaultOrderBy();
	}

	public JezikKatMLWrapper() {
		this("jezikKatML", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		// The flag makes every later call return at once, so the nazML prefix and the language
		// fields are added only once per instance.
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new NazJezikKatWrapper(getLanguageWrapperExpandConstraint()));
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
				// Fields are numbered in the order the query returns rows. With two languages, the
				// first row becomes nazML_0 and the second nazML_1, and the boolean argument i !=
				// 0 is false only for nazML_0.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT nazJezikKat FROM nazJezikKat WHERE nazJezikKat.oznJezikKat = --table--.oznJezikKat"
						+ " AND nazJezikKat.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// If the query returns no row, the count stays 0. If it throws, the trace is printed and
		// the count is the number of fields added before the failure. In both cases the flag is
		// still set, so the query is not run again.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
