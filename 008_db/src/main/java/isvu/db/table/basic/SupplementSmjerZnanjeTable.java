/*
 * Declares supplementSmjerZnanje, which extends the three-column key of supplementSmjer with
 * rbrGrupaZnanje and sifGrupaZnanje and stores a 150-character name and a 2000-character
 * description per row. Its foreign key to supplementSmjer covers the three shared columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table supplementSmjerZnanje: one row per sifVU, sifSmjer, oznJezik, rbrGrupaZnanje and
 * sifGrupaZnanje, with a foreign key to its supplementSmjer row.
 */
public class SupplementSmjerZnanjeTable extends DbTable {

    public SupplementSmjerZnanjeTable() {
        setName("supplementSmjerZnanje");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // rbrGrupaZnanje is SMALLINT with width 3, matching the three places of ##0.
        addDbField(new DbField(Types.SMALLINT, "rbrGrupaZnanje", false, 3, "##0", false));
        // sifGrupaZnanje is INTEGER with width 5 and the five-place pattern ####0.
        addDbField(new DbField(Types.INTEGER, "sifGrupaZnanje", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazivGrupaZnanje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisGrupaZnanje", true, 2000, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("oznJezik");
        addPrimKey("rbrGrupaZnanje");
        addPrimKey("sifGrupaZnanje");

        ForeignKey fk = new ForeignKey("fkSupplementSmjerZnanjeSupplementSmjer", "supplementSmjerZnanje", "supplementSmjer", "supplementSmjer");
        // The pairs are listed as oznJezik, sifSmjer, sifVU, the reverse of the declaration order
        // above.
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
