/*
 * Declares studProgUpisnik, keyed by a single INTEGER column, with four further columns and one
 * foreign key to razinaHKO.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studProgUpisnik: one row per sifStudProgUpisnik, with a foreign key to each of its
 * razinaHKO rows.
 */
public class StudProgUpisnikTable extends DbTable {

    public StudProgUpisnikTable() {
        setName("studProgUpisnik");

        // The key column is flagged false, with size 5 and mask "####0"; every other column is
        // flagged true.
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazStudProg", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        // sifRazinaHKO is the sole column of the razinaHKO key; its three-character mask "##0"
        // matches size 3.
        addDbField(new DbField(Types.SMALLINT, "sifRazinaHKO", true, 3, "##0", false));

        addPrimKey("sifStudProgUpisnik");

        ForeignKey fk = new ForeignKey("fkStudProgUpisnikRazinaHKO", "studProgUpisnik", "razinaHKO", "razinaHKO");
        fk.addKeyPair(new KeyPair("sifRazinaHKO", "sifRazinaHKO"));
        addForKey(fk);
    }
}
