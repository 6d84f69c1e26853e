/*
 * Describes upGodSmjer, one row per sifUpGod, sifVU and sifSmjer, carrying two ECTS decimal
 * totals. The constructor adds the columns and the three-part key. It then adds a two-column
 * foreign key to smjer and a one-column foreign key to upisGodine.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upGodSmjer: one row per sifUpGod, sifVU and sifSmjer, with a foreign key to each of its
 * smjer and upisGodine rows.
 */
public class UpGodSmjerTable extends DbTable {

    public UpGodSmjerTable() {
        setName("upGodSmjer");

        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // The pattern "##0.0" allows three digits before the point and one after; a value like
        // 240.5 uses four digits in all, matching the 4 and 1 passed before it.
        addDbField(new DbField(Types.DECIMAL, "upisaoECTSBod1", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "upisaoECTSBod2", true, 4, 1, "##0.0", false));

        // upPred's foreign key to this table uses these three columns, with the same names.
        addPrimKey("sifUpGod");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkUpGodSmjerSmjer", "upGodSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkUpGodSmjerUpisGodine", "upGodSmjer", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
