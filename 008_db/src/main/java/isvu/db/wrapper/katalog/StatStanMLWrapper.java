/*
 * Adds one computed text column per language row of table jezik to the inherited wrapper, each
 * reading opisStatStan from nazStatStan for that language. setReferences triggers the build
 * through setMLFields before delegating upward, and mlFieldsAreSet keeps it to a single run per
 * instance.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazStatStanWrapper;
import isvu.db.wrapper.basic.StatStanWrapper;

import java.sql.SQLException;

public class StatStanMLWrapper extends StatStanWrapper {

    /**
     * After super(selectName), passes the inherited toolkit and connection fields to
     * setDatabaseToolkitAndConnection.
     */
    public StatStanMLWrapper(String selectName) {
        super(selectName);
        setDatabaseToolkitAndConnection(this.toolkit, this.connection);
    }


    private void setMLFields() {
        if (mlFieldsAreSet)
            return;
        prefixList.add("nazML");

        setDefaultLanguageFields(new WrapperField[]{opisStatStan});
        setLanguageWrapper(new NazStatStanWrapper(getLanguageWrapperExpandConstraint()));
        DbCursor c = new DbCursor();
        WrapperField oznJezik = new CharField();
        WrapperField nazJezik = new CharField();
        int i = 0; // brojač jezika
        try {
            // Default-only mode reads the defJezik = 'D' rows; otherwise every row is read,
            // ordered by defJezik then rbr. Those two columns are selected only for the ordering,
            // since just two target fields are passed.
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

                // Each name is prefix, underscore and running index, such as nazML_0 for the first
                // row. The width is 80, and the seventh argument is true for every row after the
                // first.
                CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 80, 0, i != 0, true);

                // Correlates on sifStatStan with the outer row through the --table-- token, with
                // the language code inlined as a quoted literal.
                cf.setSqlExpressionSubquery("(SELECT opisStatStan "
                        + " FROM nazStatStan"
                        + " WHERE nazStatStan.sifStatStan = --table--.sifStatStan "
                        + "  AND nazStatStan.oznJezik = '" + oznJezik.getFormatted() + "') ");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());

                i++;
            }
        } catch (SQLException e) {
            // A failure leaves the fields built so far, and numberOfLanguages still records that
            // partial count.
            e.printStackTrace();
        }

        numberOfLanguages = i;
        mlFieldsAreSet = true;
    }


    @Override
    public void setReferences() {

        // Runs before the inherited setReferences so the language fields are already added.
        setMLFields();

        super.setReferences();
    }

    public StatStanMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
        super(rowExpandConstraint);
    }


    public StatStanMLWrapper() {
        super();
    }

}
