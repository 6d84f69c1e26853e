/*
 * Declares cPOsobaUstFunkcijaTrazena with a three-column primary key and no other columns. Its two
 * foreign keys together cover every key column: sifFunkcijaUISVU points into cpFunkcijaUISVU, and
 * oznOsoba together with sifOrgJed points into osobaUst.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaUstFunkcijaTrazena: one row per sifOrgJed, oznOsoba and sifFunkcijaUISVU, with a
 * foreign key to its cpFunkcijaUISVU and osobaUst rows.
 */
public class CPOsobaUstFunkcijaTrazenaTable extends DbTable {

    public CPOsobaUstFunkcijaTrazenaTable() {
        setName("cPOsobaUstFunkcijaTrazena");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        // oznOsoba is the only CHAR column here and the only one without a format pattern. It is 5
        // wide and passes true as the last argument.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 3, "##0", false));

        addPrimKey("sifOrgJed");
        addPrimKey("oznOsoba");
        addPrimKey("sifFunkcijaUISVU");

        // The third argument spells the referenced table CPFunkcijaUISVU and the fourth spells it
        // cpFunkcijaUISVU. Both spellings are kept exactly as written.
        ForeignKey fk = new ForeignKey("fkCPOsobaUstFunkcijaTrazenaCpFunkcijaUISVU", "cPOsobaUstFunkcijaTrazena", "CPFunkcijaUISVU", "cpFunkcijaUISVU");
        fk.addKeyPair(new KeyPair("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey(fk);

        fk = new ForeignKey("fkCPOsobaUstFunkcijaTrazenaOsobaUst", "cPOsobaUstFunkcijaTrazena", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        // Because of this pair, a row's sifOrgJed must equal the sifUstanova of the osobaUst row
        // that has the same oznOsoba.
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifUstanova"));
        addForKey(fk);
    }
}
