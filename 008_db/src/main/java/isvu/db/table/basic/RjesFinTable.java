package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of rjesFin that its wrappers and their callers use, keyed by sifUpGodStari,
 * sifTemeljFinNovo and oznVrstaRjesFin; each parent (upisGodine and temeljFinStudij) is reached
 * through its own foreign key.
 */
public class RjesFinTable extends DbTable {

    public RjesFinTable() {
        setName("rjesFin");

        addDbField(new DbField(Types.INTEGER, "sifUpGodStari", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinNovo", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRjesFin", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));

        addPrimKey("sifUpGodStari");
        addPrimKey("sifTemeljFinNovo");
        addPrimKey("oznVrstaRjesFin");

        ForeignKey fk = new ForeignKey("fkRjesFinUpisGodine", "rjesFin", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGodStari", "sifUpGod"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesFinTemeljFinStudij", "rjesFin", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFinNovo", "sifTemeljFin"));
        addForKey(fk);
    }
}
