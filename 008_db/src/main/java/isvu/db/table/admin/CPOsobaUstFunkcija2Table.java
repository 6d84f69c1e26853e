/*
 * Describes cPOsobaUstFunkcija2 through DbTable: five columns, a three-column primary key, and two
 * foreign keys. The foreign keys use different subsets of that key.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaUstFunkcija2: one row per oznOsoba, sifOrgJed and sifFunkcijaUISVU, with a foreign
 * key to each of its CPFunkcijaUISVU, CPOsobaUstFunkcijaGlava rows.
 */
public class CPOsobaUstFunkcija2Table extends DbTable {

    public CPOsobaUstFunkcija2Table() {
        setName("cPOsobaUstFunkcija2");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 3, "##0", false));
        // The two DATE columns take only type, name and one flag, and lie outside the key.
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        // A row is identified by oznOsoba, sifOrgJed and sifFunkcijaUISVU together.
        addPrimKey("oznOsoba");
        addPrimKey("sifOrgJed");
        addPrimKey("sifFunkcijaUISVU");

        // This reference uses the function code alone.
        ForeignKey fk = new ForeignKey("fkCPOsobaUstFunkcija2CPFunkcijaUISVU", "cPOsobaUstFunkcija2", "CPFunkcijaUISVU", "CPFunkcijaUISVU");
        fk.addKeyPair(new KeyPair("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey(fk);

        // The second reference pairs two key columns at once, oznOsoba and sifOrgJed, with the
        // same-named columns of cPOsobaUstFunkcijaGlava.
        fk = new ForeignKey("fkCPOsobaUstFunkcija2CPOsobaUstFunkcijaGlava", "cPOsobaUstFunkcija2", "cPOsobaUstFunkcijaGlava", "CPOsobaUstFunkcijaGlava");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
