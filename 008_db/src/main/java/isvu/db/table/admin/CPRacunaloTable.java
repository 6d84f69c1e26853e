/*
 * Describes CPRacunalo through DbTable: three CHAR columns with the first one as the primary key,
 * plus a foreign key on that same column.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table CPRacunalo: one row per IP, with a foreign key to its _client row.
 */
public class CPRacunaloTable extends DbTable {

    public CPRacunaloTable() {
        setName("CPRacunalo");

        addDbField(new DbField(Types.CHAR, "IP", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "OS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vncPwd", true, 40, 0, false));

        addPrimKey("IP");

        // The key column itself is the reference to _client, so every row shares its identifier
        // with a _client row.
        ForeignKey fk = new ForeignKey("fkCPRacunaloClient", "CPRacunalo", "_client", "_client");
        fk.addKeyPair(new KeyPair("IP", "IP"));
        addForKey(fk);
    }
}
