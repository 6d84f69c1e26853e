/*
 * Adds one computed text column per language row of table jezik to the inherited wrapper, each
 * reading opisZanimanje from nazZanimanje for that language. setReferences calls setMLFields
 * before the inherited setReferences, and mlFieldsAreSet makes every call after the first add
 * nothing.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazZanimanjeWrapper;
import isvu.db.wrapper.basic.ZanimanjeWrapper;

import java.sql.SQLException;

public class ZanimanjeMLWrapper extends ZanimanjeWrapper {

    /**
     * Each fetched language adds one code to keysML and one field to wfieldsML, so both stay the
     * same length as numberOfLanguages.
     */
    private void setMLFields() {
        if (mlFieldsAreSet)
            return;
        prefixList.add("nazML");
        setDefaultLanguageFields(new WrapperField[]{opisZanimanje});
        setLanguageWrapper(new NazZanimanjeWrapper(getLanguageWrapperExpandConstraint()));
        DbCursor c = new DbCursor();
        WrapperField oznJezik = new CharField();
        WrapperField nazJezik = new CharField();
        int i = 0; // brojač jezika
        try {
            // With only default-language fields, rows with defJezik = 'D' are read; otherwise all
            // rows are read, ordered by defJezik then rbr.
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

                // The width is 100. For example, the second row gets nazML_1, with the seventh
                // argument true because i is 1.
                CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 100, 0, i != 0, true);

                // The --table-- token ties the subquery to the outer row's sifZanimanje; the
                // language code is formatted and quoted inline.
                cf.setSqlExpressionSubquery("(SELECT opisZanimanje "
                        + " FROM nazZanimanje"
                        + " WHERE nazZanimanje.sifZanimanje = --table--.sifZanimanje "
                        + "  AND nazZanimanje.oznJezik = '" + oznJezik.getFormatted() + "') ");

                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());

                i++;
            }
        } catch (SQLException e) {
            // Only printed. Whatever was added stays, the count covers those rows, and the flag
            // blocks a retry.
            e.printStackTrace();
        }

        numberOfLanguages = i;
        mlFieldsAreSet = true;
    }

    @Override
    public void setReferences() {
        // The language fields are built ahead of the inherited reference setup.
        setMLFields();
        super.setReferences();

    }

    public ZanimanjeMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
        super(rowExpandConstraint);
    }


    public ZanimanjeMLWrapper() {
        super();
    }

    /**
     * After super(selectName), the inherited toolkit and connection are passed back to
     * setDatabaseToolkitAndConnection.
     */
    public ZanimanjeMLWrapper(String selectName) {
        super(selectName);
        setDatabaseToolkitAndConnection(this.toolkit, this.connection);
    }

}
