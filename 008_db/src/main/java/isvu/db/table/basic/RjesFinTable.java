/*
 * Defines the rjesFin table: six columns, a primary key of sifUpGodStari, sifTemeljFinNovo and
 * oznVrstaRjesFin, and foreign keys to upisGodine and temeljFinStudij.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesFin: one row per sifUpGodStari, sifTemeljFinNovo and oznVrstaRjesFin, with a foreign
 * key to each of its upisGodine and temeljFinStudij rows.
 */
public class RjesFinTable extends DbTable {

    public RjesFinTable() {
        setName("rjesFin");

        addDbField(new DbField(Types.INTEGER, "sifUpGodStari", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinNovo", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRjesFin", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));

        addPrimKey("sifUpGodStari");
        addPrimKey("sifTemeljFinNovo");
        addPrimKey("oznVrstaRjesFin");

        // Both foreign-key columns are also primary-key columns, and their names differ from the
        // referenced ones. The KeyPairs map sifUpGodStari to sifUpGod and sifTemeljFinNovo to
        // sifTemeljFin. One sifUpGodStari can therefore have a row for each pair of
        // sifTemeljFinNovo and oznVrstaRjesFin.
        ForeignKey fk = new ForeignKey("fkRjesFinUpisGodine", "rjesFin", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGodStari", "sifUpGod"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesFinTemeljFinStudij", "rjesFin", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFinNovo", "sifTemeljFin"));
        addForKey(fk);
    }
}
