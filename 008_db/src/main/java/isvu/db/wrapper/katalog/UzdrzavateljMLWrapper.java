/*
 * Adds one computed text column per language row of table jezik to the inherited wrapper, each
 * reading opisUzdrzavatelj from nazUzdrzavatelj for that language. setReferences triggers
 * setMLFields before the inherited setup. Language codes and fields are recorded in keysML and
 * wfieldsML, and mlFieldsAreSet prevents a second build.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazUzdrzavateljWrapper;
import isvu.db.wrapper.basic.UzdrzavateljWrapper;

import java.sql.SQLException;

public class UzdrzavateljMLWrapper extends UzdrzavateljWrapper {

    /**
     * Though the prefix is nazML, the default-language field registered is opisUzdrzavatelj, and
     * the subquery reads that same column.
     */
    private void setMLFields() {
        if (mlFieldsAreSet)
            return;
        prefixList.add("nazML");
        setDefaultLanguageFields(new WrapperField[]{opisUzdrzavatelj});
        setLanguageWrapper(new NazUzdrzavateljWrapper(getLanguageWrapperExpandConstraint()));
        DbCursor c = new DbCursor();
        WrapperField oznJezik = new CharField();
        WrapperField nazJezik = new CharField();
        int i = 0; // brojač jezika
        try {
            // Default-only mode reads defJezik = 'D' rows; otherwise all rows are read, ordered by
            // defJezik then rbr, which decides each field's index.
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

                // The width is 80. A third language row gets the name nazML_2 and a true seventh
                // argument, as do all rows but the first.
                CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 80, 0, i != 0, true);
                // Correlated on sifUzdrzavatelj through the --table-- token, with the formatted
                // language code as a quoted literal.
                cf.setSqlExpressionSubquery("(SELECT opisUzdrzavatelj "
                        + "   FROM nazUzdrzavatelj "
                        + "  WHERE nazUzdrzavatelj.sifUzdrzavatelj = --table--.sifUzdrzavatelj "
                        + "    AND nazUzdrzavatelj.oznJezik = '" + oznJezik.getFormatted() + "')");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());

                i++;
            }
        } catch (SQLException e) {
            // Partial results stay, and numberOfLanguages reflects only the rows processed before
            // the error.
            e.printStackTrace();
        }

        numberOfLanguages = i;
        mlFieldsAreSet = true;
    }

    @Override
    public void setReferences() {
        // The language fields must exist before the inherited setReferences runs.
        setMLFields();
        super.setReferences();
    }

    public UzdrzavateljMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
        super(rowExpandConstraint);
    }


    public UzdrzavateljMLWrapper() {
        super();
    }

    /**
     * Calls setDatabaseToolkitAndConnection with the inherited toolkit and connection once
     * super(selectName) has run.
     */
    public UzdrzavateljMLWrapper(String selectName) {
        super(selectName);
        setDatabaseToolkitAndConnection(this.toolkit, this.connection);
    }

}
