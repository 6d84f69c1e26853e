/*
 * Models rjesParalelStudij, keyed by sifUpGod alone, with datumRjesenje, the two number columns
 * and akGodina as plain columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesParalelStudij: one row per sifUpGod, with a foreign key to each of its upisGodine
 * rows.
 */
public class RjesParalelStudijTable extends DbTable {

    public RjesParalelStudijTable() {
        setName("rjesParalelStudij");

        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 5, "####0", false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));

        addPrimKey("sifUpGod");

        // The foreign key is the primary key column itself, so there is at most one
        // rjesParalelStudij row per sifUpGod that it takes from upisGodine.
        ForeignKey fk = new ForeignKey("fkRjesParalelStudijUpisGodine", "rjesParalelStudij", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
