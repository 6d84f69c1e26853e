/*
 * Describes cPOsobaUstFunkcijaTemp through DbTable: six columns, a three-column primary key, and
 * three foreign keys. One of those references the two-column key of cPOsobaUstFunkcijaGlavaTemp.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaUstFunkcijaTemp: one row per oznOsoba, sifOrgJed and sifFunkcijaUISVU, with a
 * foreign key to each of its osoba, cPOsobaUstFunkcijaGlavaTemp, orgJed rows. A row changed in the
 * session's copy is written through uCPOsobaUstFunkcijaTemp into the persons' functions.
 */
public class CPOsobaUstFunkcijaTempTable extends DbTable {

    public CPOsobaUstFunkcijaTempTable() {
        setName("cPOsobaUstFunkcijaTemp");
        // Sets an update name that differs from the table name set just above.
        setUpdateName("uCPOsobaUstFunkcijaTemp");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        // A one-character column outside the key.
        addDbField(new DbField(Types.CHAR, "imaDozvolu", true, 1, 0, false));

        // The same three key columns as cPOsobaUstFunkcija2, but here oznOsoba is declared with 0
        // rather than 1 in the fifth argument.
        addPrimKey("oznOsoba");
        addPrimKey("sifOrgJed");
        addPrimKey("sifFunkcijaUISVU");

        ForeignKey fk = new ForeignKey("fkCPOsobaUstFunkcijaTempOsoba", "cPOsobaUstFunkcijaTemp", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // Pairs sifOrgJed and sifFunkcijaUISVU together, matching the two-column primary key
        // declared in CPOsobaUstFunkcijaGlavaTempTable.
        fk = new ForeignKey("fkCPOsobaUstFunkcijaTempCPOsobaUstFunkcijaGlavaTemp", "cPOsobaUstFunkcijaTemp", "cPOsobaUstFunkcijaGlavaTemp", "cPOsobaUstFunkcijaGlavaTemp");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey(fk);

        // sifOrgJed is also referenced directly to orgJed, besides its use in the composite
        // reference above.
        fk = new ForeignKey("fkCPOsobaUstFunkcijaTempOrgJed", "cPOsobaUstFunkcijaTemp", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
