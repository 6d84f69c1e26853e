/*
 * Adds one computed text column per language row of table jezik to the inherited wrapper, each
 * reading nazZupanija from nazZupanija for that language. setReferences runs setMLFields before
 * the inherited version. The codes and fields land at matching positions in keysML and wfieldsML,
 * and mlFieldsAreSet stops a repeat build.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazZupanijaWrapper;
import isvu.db.wrapper.basic.ZupanijaWrapper;

import java.sql.SQLException;

public class ZupanijaMLWrapper extends ZupanijaWrapper {

    /**
     * Once mlFieldsAreSet is true, the method adds nothing more, however often setReferences is
     * called.
     */
    private void setMLFields() {
        if (mlFieldsAreSet)
            return;
        prefixList.add("nazML");
        setDefaultLanguageFields(new WrapperField[]{nazZupanija});
        setLanguageWrapper(new NazZupanijaWrapper(getLanguageWrapperExpandConstraint()));
        DbCursor c = new DbCursor();
        WrapperField oznJezik = new CharField();
        WrapperField nazJezik = new CharField();
        int i = 0; // brojač jezika
        try {
            // Default-only mode reads defJezik = 'D' rows; otherwise all rows are read, ordered by
            // defJezik then rbr.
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

                // The width is 100. Rows 0, 1 and 2 give nazML_0, nazML_1 and nazML_2, and only
                // the first has a false seventh argument.
                CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 100, 0, i != 0, true);
                // The --table-- token links the subquery to the outer row's sifZupanija; the
                // formatted language code is quoted inline.
                cf.setSqlExpressionSubquery("(SELECT nazZupanija "
                        + " FROM nazZupanija WHERE nazZupanija.sifZupanija = --table--.sifZupanija "
                        + "  AND nazZupanija.oznJezik = '" + oznJezik.getFormatted() + "') ");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());
                i++;

            }
        } catch (SQLException e) {
            // Only printed. A partial set of fields stays, numberOfLanguages matches it, and the
            // flag prevents a retry.
            e.printStackTrace();
        }

        numberOfLanguages = i;
        mlFieldsAreSet = true;
    }

    @Override
    public void setReferences() {

        // The language fields are added before the inherited setReferences runs.
        setMLFields();

        super.setReferences();
    }


    public ZupanijaMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
        super(rowExpandConstraint);
    }


    public ZupanijaMLWrapper() {
        super();
    }

    /**
     * super(selectName) runs first; then the inherited toolkit and connection go to
     * setDatabaseToolkitAndConnection.
     */
    public ZupanijaMLWrapper(String selectName) {
        super(selectName);

        setDatabaseToolkitAndConnection(this.toolkit, this.connection);
    }

}
