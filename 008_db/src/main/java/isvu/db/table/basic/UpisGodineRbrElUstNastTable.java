/*
 * Defines upisGodineRbrElUstNast: a three-column key, one flag column, and sifUpGod tied to
 * upisGodine.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisGodineRbrElUstNast: one row per rbrElUstNast, oznElUstNast and sifUpGod, with a
 * foreign key to each of its upisGodine rows.
 */
public class UpisGodineRbrElUstNastTable extends DbTable {

    public UpisGodineRbrElUstNastTable() {
        setName("upisGodineRbrElUstNast");

        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // Because oznElUstNast is part of the key, the same rbrElUstNast may appear once for each
        // oznElUstNast value under one sifUpGod.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        // dozvPromUpPredStudomat is the only column outside the key, a one-character CHAR.
        addDbField(new DbField(Types.CHAR, "dozvPromUpPredStudomat", true, 1, 1, false));

        addPrimKey("rbrElUstNast");
        addPrimKey("oznElUstNast");
        addPrimKey("sifUpGod");

        ForeignKey fk = new ForeignKey("fkUpisGodineRbrElUstNastUpisGodine", "upisGodineRbrElUstNast", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
