/*
 * Adds one computed text column per language row of table jezik to the inherited wrapper, each
 * reading opisZdravOsig from nazZdravOsig for that language. setReferences builds them through
 * setMLFields before delegating upward, and mlFieldsAreSet keeps the build to one run.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazZdravOsigWrapper;
import isvu.db.wrapper.basic.ZdravOsigWrapper;

import java.sql.SQLException;

public class ZdravOsigMLWrapper extends ZdravOsigWrapper {
	
	/**
	 * Returns at once after the first build, so no duplicate prefix or fields appear.
	 */
	private void setMLFields() {
		if (mlFieldsAreSet) 
			return;
		prefixList.add("nazML");
		setDefaultLanguageFields(new WrapperField[] {
				opisZdravOsig
		});
		setLanguageWrapper(new NazZdravOsigWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0; // brojač jezika
		try {
			// Default-only mode reads defJezik = 'D' rows; otherwise all rows are read, ordered by
			// defJezik then rbr, fixing each field's index.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik " 
						+ " FROM jezik "
						+ " WHERE defJezik = 'D'", new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik " 
						+ " FROM jezik "
						+ " ORDER BY defJezik, rbr", new WrapperField[] {oznJezik, nazJezik});
			}
		
			while(c.fetchNext()) {
				keysML.add(oznJezik.getString());
				
				// The width here is 30. The first row yields nazML_0 with a false seventh
				// argument; later rows pass true.
				CharField cf = new CharField(this, (String)prefixList.get(0) + "_" + i, "", "", 30, 0, i != 0, true);
				// Correlates on sifZdravOsig through the --table-- token, with the formatted
				// language code quoted inline.
				cf.setSqlExpressionSubquery("(SELECT opisZdravOsig "
						+ " FROM nazZdravOsig"
						+ " WHERE nazZdravOsig.sifZdravOsig = --table--.sifZdravOsig "
						+ "  AND nazZdravOsig.oznJezik = '" + oznJezik.getFormatted() + "') ");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
				
			}
		} catch (SQLException e) {
			// Only printed. Fields added before the error remain, and numberOfLanguages counts
			// just those.
			e.printStackTrace();
		}
		
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
 
	@Override
	public void setReferences() {
		// The language fields come first so they exist when the inherited setReferences runs.
		setMLFields();
		super.setReferences();

	}

	public ZdravOsigMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
		super(rowExpandConstraint);
	}

	
	public ZdravOsigMLWrapper() {
		super();
	}

	public ZdravOsigMLWrapper(String selectName) {
	        super(selectName);
            setDatabaseToolkitAndConnection(this.toolkit, this.connection);
	 }

}
