/*
 * Adds one computed text column per language row of table jezik to the inherited wrapper, each a
 * correlated subquery reading nazStruka from nazStruka for that language code. setReferences
 * builds these through setMLFields before calling the inherited version, and mlFieldsAreSet makes
 * the build happen once.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazStrukaWrapper;
import isvu.db.wrapper.basic.StrukaWrapper;

import java.sql.SQLException;

public class StrukaMLWrapper extends StrukaWrapper {

    /**
     * keysML and wfieldsML are filled in step, so position k in each refers to the same language.
     */
    private void setMLFields() {
        if (mlFieldsAreSet)
            return;
        prefixList.add("nazML");
        setDefaultLanguageFields(new WrapperField[]{nazStruka});
        setLanguageWrapper(new NazStrukaWrapper(getLanguageWrapperExpandConstraint()));
        DbCursor c = new DbCursor();
        WrapperField oznJezik = new CharField();
        WrapperField nazJezik = new CharField();
        int i = 0; // brojač jezika
        try {
            // Default-only mode reads just the defJezik = 'D' rows; otherwise all rows are read in
            // defJezik, rbr order.
            if (isOnlyDefaultLanguageFields()) {
                c.openAndRelease("SELECT oznJezik, nazJezik "
                        + " FROM jezik "
                        + " WHERE defJezik = 'D'", new WrapperField[]{oznJezik, nazJezik});
            } else {
                c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik "
                        + " FROM jezik "
                        + " ORDER BY defJezik, rbr", new WrapperField[]{oznJezik, nazJezik});
            }

            while (c.fetchNext()) {
                keysML.add(oznJezik.getString());

                // The width is 100. The seventh argument is false for nazML_0 and true from
                // nazML_1 onward.
                CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 100, 0, i != 0, true);
                // Matches the outer row on sifStruka through the --table-- token and fixes the
                // language with the formatted code.
                cf.setSqlExpressionSubquery("(SELECT nazStruka "
                        + "   FROM nazStruka "
                        + "  WHERE nazStruka.sifStruka = --table--.sifStruka "
                        + "    AND nazStruka.oznJezik = '" + oznJezik.getFormatted() + "')");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());

                i++;
            }
        } catch (SQLException e) {
            // The exception is only printed, and the flag is still set afterwards, so a failed
            // build is not retried.
            e.printStackTrace();
        }

        numberOfLanguages = i;
        mlFieldsAreSet = true;
    }

    @Override
    public void setReferences() {
        setMLFields();
        super.setReferences();

    }


    public StrukaMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
        super(rowExpandConstraint);
    }


    public StrukaMLWrapper() {
        super();
    }

    /**
     * super(selectName) runs first; then the inherited toolkit and connection are passed to
     * setDatabaseToolkitAndConnection.
     */
    public StrukaMLWrapper(String selectName) {
        super(selectName);
        setDatabaseToolkitAndConnection(this.toolkit, this.connection);
    }
}
