/*
 * Describes the rjesPrelazSm table to the DbTable framework. It registers six columns, a
 * two-column key of sifUpGod and sifUpGodStari, and two foreign keys that both point at
 * upisGodine, one from each key column. A row therefore links two upisGodine rows.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesPrelazSm: one row per sifUpGod and sifUpGodStari, with a foreign key to each of its
 * stariUpisGodine and noviUpisGodine rows.
 */
public class RjesPrelazSmTable extends DbTable {

    public RjesPrelazSmTable() {
        setName("rjesPrelazSm");

        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGodStari", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "razlogPrelaza", true, 40, 0, false));

        addPrimKey("sifUpGod");
        addPrimKey("sifUpGodStari");

        // Both references target upisGodine, and the fourth argument (stariUpisGodine here,
        // noviUpisGodine below) tells them apart. KeyPair names this table's column first and the
        // target's column second, so sifUpGodStari here maps onto upisGodine's sifUpGod.
        ForeignKey fk = new ForeignKey("fkRjesPrelazSmStariUpisGodine", "rjesPrelazSm", "upisGodine", "stariUpisGodine");
        fk.addKeyPair(new KeyPair("sifUpGodStari", "sifUpGod"));
        addForKey(fk);

        // This second reference uses the same target table but joins on sifUpGod itself, so each
        // key column must match its own upisGodine row.
        fk = new ForeignKey("fkRjesPrelazSmNoviUpisGodine", "rjesPrelazSm", "upisGodine", "noviUpisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
