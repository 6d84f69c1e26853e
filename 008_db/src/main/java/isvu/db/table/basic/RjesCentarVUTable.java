/*
 * Defines the rjesCentarVU table in its constructor: seven columns, a two-column primary key of
 * sifVU and sifUpGod, and three foreign keys. Two of those keys point at centarVU under the role
 * names noviCentarVU and stariCentarVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesCentarVU: one row per sifVU and sifUpGod, with a foreign key to each of its noviCentarVU,
 * stariCentarVU and upisGodine rows.
 */
public class RjesCentarVUTable extends DbTable {

    public RjesCentarVUTable() {
        setName("rjesCentarVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznCentarVUStari", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznCentarVuNovi", true, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("sifUpGod");

        // Both centarVU keys pair the primary-key column sifVU with a different ozn column, so the
        // old and new centres named in one row always share that row's sifVU. The KeyPair uses the
        // column name oznCentarVuNovi exactly as declared above.
        ForeignKey fk = new ForeignKey("fkRjesCentarVUNoviCentarVU", "rjesCentarVU", "centarVU", "noviCentarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVuNovi", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesCentarVUStariCentarVU", "rjesCentarVU", "centarVU", "stariCentarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVUStari", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesCentarVUUpisGodine", "rjesCentarVU", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
