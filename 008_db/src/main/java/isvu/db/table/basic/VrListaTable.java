/*
 * Declares vrLista, keyed by sifVrLista, with a 150-character name and an INTEGER sifVU that links
 * each row to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrLista: one row per sifVrLista, with a foreign key to each of its orgJed rows.
 */
public class VrListaTable extends DbTable {

    public VrListaTable() {
        setName("vrLista");

        addDbField(new DbField(Types.INTEGER, "sifVrLista", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazVrLista", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifVrLista");

        // The column names differ across this link: this table's sifVU is matched with orgJed's
        // sifOrgJed, the same pairing several other tables here use.
        ForeignKey fk = new ForeignKey("fkVrListaOrgJed", "vrLista", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
