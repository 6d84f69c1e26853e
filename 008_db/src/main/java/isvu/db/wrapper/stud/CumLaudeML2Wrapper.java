/*
 * Builds a wrapper over cumLaude whose language fields are found at run time: for each row of
 * jezik it adds a field whose SQL subquery fetches nazCumLaude from cumLaudeML for that language.
 * setReferences, which the constructor calls, first runs setMLFields so that the per-language
 * fields exist, and then hands over to the inherited reference setup. Only after that is
 * nazCumLaude named as the default-language field.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.CumLaudeTable;
import isvu.db.wrapper.basic.CumLaudeMLWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Multilingual row wrapper of table cumLaude: the name nazCumLaude in every language of table
 * jezik, per language one field (nazML_i) read from cumLaudeML.
 */
public class CumLaudeML2Wrapper extends RowWrapperML {

	public SmallintField oznCumLaude;
	public CharField latNazCumLaude;
	public CharField nazCumLaude;

	public CumLaudeML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CumLaudeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazCumLaude});
		setDefaultOrderBy();
	}

	public CumLaudeML2Wrapper() {
		this("cumLaudeML2", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
	}

	private void setMLFields() {
		// mlFieldsAreSet makes the discovery run once, even when setReferences is called again.
		if (mlFieldsAreSet)
			return;
		prefixList.add("nazML");
		setLanguageWrapper(new CumLaudeMLWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				// Only oznJezik and nazJezik are bound; rbr and defJezik are selected for the
				// ordering, which fixes the index each language gets.
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// With three languages fetched this yields nazML_0, nazML_1 and nazML_2, while
				// keysML and wfieldsML gain entries at the same indexes. The seventh argument is
				// false only for the first language, where i is 0.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 150, 0, i != 0, true);
				cf.setSqlExpressionSubquery("(SELECT nazCumLaude FROM cumLaudeML WHERE cumLaudeML.oznCumLaude = --table--.oznCumLaude"
						+ " AND cumLaudeML.oznJezik = '" + oznJezik.getFormatted() + "')");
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
