/*
 * Declares the nasProgSmjerREUN table, a six-column key with no other data, whose sifVU and
 * sifSmjer together must name a smjer row.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nasProgSmjerREUN: one row per sifVU, akGodina, rbrElUstNastUpis, sifSmjer, sifNasProgSmjer
 * and rbrElUstNastUAkGod, with a foreign key to each of its smjer rows.
 */
public class NasProgSmjerREUNTable extends DbTable {

    public NasProgSmjerREUNTable() {
        setName("nasProgSmjerREUN");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUAkGod", false, 2, "#0", false));

        // Every column is in the key, so a row carries no data beyond the combination itself;
        // rbrElUstNastUpis 1 with rbrElUstNastUAkGod 1 and 2, all else equal, makes two rows.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifSmjer");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("rbrElUstNastUAkGod");

        // Only sifVU and sifSmjer are checked; akGodina and sifNasProgSmjer have no foreign key
        // here.
        ForeignKey fk = new ForeignKey("fkNasProgSmjerREUNSmjer", "nasProgSmjerREUN", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
