/*
 * Registers the intervalOdgovorPitanjeAnketa table: one INTEGER key, three CHAR value columns, and
 * a foreign key built on that same key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table intervalOdgovorPitanjeAnketa: one row per sifPitanje, with a foreign key to its elementPitanje row.
 */
public class IntervalOdgovorPitanjeAnketaTable extends DbTable {

    public IntervalOdgovorPitanjeAnketaTable() {
        setName("intervalOdgovorPitanjeAnketa");

        addDbField(new DbField(Types.INTEGER, "sifPitanje", false, 6, "####0", false));
        addDbField(new DbField(Types.CHAR, "minVrijednost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "maksVrijednost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojDecimala", true, 40, 0, false));

        addPrimKey("sifPitanje");

        ForeignKey fk = new ForeignKey("fkIntervalOdgovorPitanjeAnketaElementPitanje", "intervalOdgovorPitanjeAnketa", "elementPitanje", "elementPitanje");
        // The key column doubles as the link to elementPitanje.sifElement, so each sifElement
        // value can be referenced by at most one row here.
        fk.addKeyPair(new KeyPair("sifPitanje", "sifElement"));
        addForKey(fk);
    }
}
