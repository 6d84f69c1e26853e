/*
 * Defines posStatAkGod, keyed by sifPosStat and akGodina, with an akGodina2 column beside them,
 * and ties sifPosStat to posStat.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table posStatAkGod: one row per sifPosStat and akGodina, with a foreign key to each of its posStat rows.
 */
public class PosStatAkGodTable extends DbTable {

    public PosStatAkGodTable() {
        setName("posStatAkGod");

        addDbField(new DbField(Types.SMALLINT, "sifPosStat", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));

        addPrimKey("sifPosStat");
        addPrimKey("akGodina");

        // akGodina is not part of the foreign key, so one posStat row can have a row here for each
        // akGodina.
        ForeignKey fk = new ForeignKey("fkPosStatAkGodPosStat", "posStatAkGod", "posStat", "posStat");
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        addForKey(fk);
    }
}
