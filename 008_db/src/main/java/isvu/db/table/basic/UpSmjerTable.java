/*
 * Defines upSmjer in its constructor: seven columns, a six-column composite primary key and two
 * composite foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upSmjer: one row per JMBAG, akGodina, paralelniStudij, sifSmjer, sifVU and sifUpGod, with
 * a foreign key to each of its smjer and evidSkolarinaGlava rows.
 */
public class UpSmjerTable extends DbTable {

    public UpSmjerTable() {
        setName("upSmjer");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        // nastGodina is the only column outside the primary key, and the only one that passes true
        // as the third argument.
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("sifUpGod");

        ForeignKey fk = new ForeignKey("fkUpSmjerSmjer", "upSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // This key links five of the six key columns, all but sifSmjer, to one evidSkolarinaGlava
        // row. The smjer key above uses sifVU and sifSmjer, so sifVU takes part in both foreign
        // keys.
        fk = new ForeignKey("fkUpSmjerEvidSkolarinaGlava", "upSmjer", "evidSkolarinaGlava", "evidSkolarinaGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
