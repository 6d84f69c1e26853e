/*
 * Adds one computed text column per language to the inherited wrapper. setReferences first runs
 * setMLFields, which reads language rows from table jezik and adds, for each row, a CharField
 * filled by a correlated subquery on nazRazlogZabranaStudomat. keysML and wfieldsML get matching
 * entries for each language, and mlFieldsAreSet limits the build to one run.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.NazRazlogZabranaStudomatWrapper;
import isvu.db.wrapper.stud.RazlogZabranaStudomatWrapper;

import java.sql.SQLException;

public class RazlogZabranaStudomatMLWrapper extends RazlogZabranaStudomatWrapper {

    /**
     * Second and later calls return at once, so the prefix and fields are never added twice.
     */
    private void setMLFields() {
        if (mlFieldsAreSet)
            return;
        prefixList.add("nazML");
        setDefaultLanguageFields(new WrapperField[]{nazRazlogZabranaStudomat
        });
        setLanguageWrapper(new NazRazlogZabranaStudomatWrapper(getLanguageWrapperExpandConstraint()));
        DbCursor c = new DbCursor();
        WrapperField oznJezik = new CharField();
        WrapperField nazJezik = new CharField();
        int i = 0; // brojač jezika
        try {
            // Only defJezik = 'D' rows are read in default-only mode; otherwise all rows are read,
            // sorted by defJezik then rbr, and that order fixes each field's index i.
            if (isOnlyDefaultLanguageFields()) {
                c.openAndRelease("SELECT oznJezik, nazJezik "
                        + " FROM jezik "
                        + " WHERE defJezik = 'D'", new WrapperField[]{oznJezik, nazJezik});
            } else {
                c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik "
                        + " FROM jezik "
                        + " ORDER BY defJezik, rbr", new WrapperField[]{oznJezik, nazJezik});
            }
            NazRazlogZabranaStudomatWrapper nazPW = new NazRazlogZabranaStudomatWrapper();
            // The subquery's table name is taken from a NazRazlogZabranaStudomatWrapper instead of
            // being written as a literal.
            String nazPTableSelectName = nazPW.getTableSelectName();

            while (c.fetchNext()) {
                keysML.add(oznJezik.getString());

                // Two language rows give nazML_0 and nazML_1; the seventh argument is false only
                // for i = 0.
                CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 90, 0, i != 0, false);
                cf.setSqlExpressionSubquery("(SELECT nazRazlogZabranaStudomat"
                        + " FROM " + nazPTableSelectName + " nazP"
                        + " WHERE nazP.sifRazlogZabranaStudomat = --table--.sifRazlogZabranaStudomat"
                        + " AND nazP.oznJezik = '" + oznJezik.getFormatted() + "')");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());

                i++;
            }
        } catch (SQLException e) {
            // The exception is only printed. Fields added before the failure stay,
            // numberOfLanguages counts just those, and the flag is still set, so the build is not
            // retried.
            e.printStackTrace();
        }

        numberOfLanguages = i;
        mlFieldsAreSet = true;
    }

    @Override
    public void setReferences() {
        // The language fields exist before the inherited setReferences runs.
        setMLFields();
        super.setReferences();
    }


    public RazlogZabranaStudomatMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
        super(rowExpandConstraint);
    }


    public RazlogZabranaStudomatMLWrapper() {
        super();
    }

    public RazlogZabranaStudomatMLWrapper(String selectName) {
        super(selectName);
        setDatabaseToolkitAndConnection(this.toolkit, this.connection);
    }
}
