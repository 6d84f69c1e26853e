/*
 * Models rjesFinTrenutni with a two-column primary key, sifUpGodStari and sifTemeljFinNovo, plus
 * six further columns. Each key column also links to another table under a different name.
 * sifUpGodStari goes to upisGodine's sifUpGod, and sifTemeljFinNovo goes to temeljFinStudij's
 * sifTemeljFin.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesFinTrenutni: one row per sifUpGodStari, sifTemeljFinNovo, sifTemeljFinUnbound,
 * sifUpGod and sifTemeljFin, with a foreign key to each of its upisGodine, temeljFinStudij rows.
 */
public class RjesFinTrenutniTable extends DbTable {

    public RjesFinTrenutniTable() {
        setName("rjesFinTrenutni");

        addDbField(new DbField(Types.INTEGER, "sifUpGodStari", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinNovo", false, 2, "#0", false));
        // sifTemeljFinUnbound is not in the primary key and no foreign key uses it, so nothing
        // here ties it to temeljFinStudij.
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinUnbound", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisTemeljFinUnbound", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "oznVrstaRjesFin", true, 10, 0, true));

        // Only these two columns form the key, so one sifUpGodStari may appear once per
        // sifTemeljFinNovo value.
        addPrimKey("sifUpGodStari");
        addPrimKey("sifTemeljFinNovo");

        ForeignKey fk = new ForeignKey("fkRjesFinTrenutniUpisGodine", "rjesFinTrenutni", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGodStari", "sifUpGod"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesFinTrenutniTemeljFinStudij", "rjesFinTrenutni", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFinNovo", "sifTemeljFin"));
        addForKey(fk);
    }
}
