/*
 * Describes clientVU through DbTable: four columns, a two-column primary key, and one foreign key
 * for each key column.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table clientVU: one row per sifVU and IP, with a foreign key to each of its orgJed and _client
 * rows.
 */
public class ClientVUTable extends DbTable {

    public ClientVUTable() {
        setName("clientVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "IP", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opis", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "status", true, 40, 0, false));

        // One sifVU can appear with several values of the second key column, and the reverse.
        addPrimKey("sifVU");
        addPrimKey("IP");

        ForeignKey fk = new ForeignKey("fkClientVUOrgJed", "clientVU", "orgJed", "orgJed");
        // The column names differ here: sifVU in this table is paired with sifOrgJed in orgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkClientVUClient", "clientVU", "_client", "_client");
        fk.addKeyPair(new KeyPair("IP", "IP"));
        addForKey(fk);
    }
}
