/*
 * Adds three computed text columns per language row of table jezik to the inherited wrapper,
 * reading kratStrucniNaziv, nazStrucniNazivM and nazStrucniNazivZ from nazStrucniNaziv.
 * setReferences runs setMLFields before the inherited setup. Each language adds one code to keysML
 * and three fields to wfieldsML, so wfieldsML ends up three times as long as keysML.
 * mlFieldsAreSet stops a second build.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazStrucniNazivWrapper;
import isvu.db.wrapper.basic.StrucniNazivWrapper;

import java.sql.SQLException;

public class StrucniNazivMLWrapper extends StrucniNazivWrapper {


    /**
     * Prefix order matters: prefixList positions 0, 1 and 2 name the three field kinds built in
     * the loop, and the default fields are listed in that same order.
     */
    private void setMLFields() {
        if (mlFieldsAreSet)
            return;
        prefixList.add("kratML");
        prefixList.add("nazMML");
        prefixList.add("nazZML");
        setDefaultLanguageFields(new WrapperField[]{kratStrucniNaziv, nazStrucniNazivM, nazStrucniNazivZ});
        this.setLanguageWrapper(new NazStrucniNazivWrapper(getLanguageWrapperExpandConstraint()));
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

                // Fields for one language are added as a triple. With two languages, wfieldsML
                // holds kratML_0, nazMML_0, nazZML_0, kratML_1, nazMML_1 and nazZML_1, with widths
                // 80, 150 and 150.
                CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 80, 0, i != 0, false);

                // Here oznJezik.getString(), not getFormatted(), is inlined into the quoted
                // language literal of all three subqueries.
                cf.setSqlExpressionSubquery("(SELECT kratStrucniNaziv"
						+ " FROM nazStrucniNaziv"
						+ " WHERE nazStrucniNaziv.sifStrucniNaziv = --table--.sifStrucniNaziv"
						+ " AND nazStrucniNaziv.oznJezik = '" + oznJezik.getString()  + "')");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());
                
                // cf is reused. Each setLongName call applies to the field just created, so all
                // three fields share the language's name.
                cf = new CharField(this, (String) prefixList.get(1) + "_" + i, "", "", 150, 0, i != 0, true);

                cf.setSqlExpressionSubquery("(SELECT nazStrucniNazivM"
						+ " FROM nazStrucniNaziv"
						+ " WHERE nazStrucniNaziv.sifStrucniNaziv = --table--.sifStrucniNaziv"
						+ " AND nazStrucniNaziv.oznJezik = '" + oznJezik.getString()  + "')");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());
                
                cf = new CharField(this, (String) prefixList.get(2) + "_" + i, "", "", 150, 0, i != 0, true);

                cf.setSqlExpressionSubquery("(SELECT nazStrucniNazivZ"
						+ " FROM nazStrucniNaziv"
						+ " WHERE nazStrucniNaziv.sifStrucniNaziv = --table--.sifStrucniNaziv"
						+ " AND nazStrucniNaziv.oznJezik = '" + oznJezik.getString()  + "')");
                addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());

                i++;
            }
        } catch (SQLException e) {
            // Fields built before a failure stay, and numberOfLanguages counts only the loop
            // passes that finished.
            e.printStackTrace();
        }

        numberOfLanguages = i;
        mlFieldsAreSet = true;
    }

    @Override
    public void setReferences() {
        // Builds the language fields before handing over to the inherited setReferences.
        setMLFields();
        super.setReferences();

    }


    public StrucniNazivMLWrapper(RowWrapperExpandConstraint rowExpandConstraint) {
        super(rowExpandConstraint);
    }


    public StrucniNazivMLWrapper() {
        super();
    }

    /**
     * super(selectName) runs first; then the inherited toolkit and connection are passed to
     * setDatabaseToolkitAndConnection.
     */
    public StrucniNazivMLWrapper(String selectName) {
        super(selectName);
        setDatabaseToolkitAndConnection(this.toolkit, this.connection);
    }
}
