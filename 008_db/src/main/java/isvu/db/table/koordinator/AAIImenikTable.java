/*
 * Describes AAIImenik, keyed by sifAAIImenik, with seven further columns that pass true as the
 * third argument: sifOrgJedMatAAI and six text columns of width 40 or 150. The single foreign key
 * maps sifOrgJedMatAAI onto sifOrgJed in orgJed, so the two sides carry different names.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table AAIImenik: one row per sifAAIImenik, with a foreign key to each of its orgJed rows.
 */
public class AAIImenikTable extends DbTable {

    public AAIImenikTable() {
        setName("AAIImenik");

        // sifAAIImenik has width 5 with the five-place pattern ####0, one place fewer than the
        // six-wide INTEGER codes in the kontpracenje tables.
        addDbField(new DbField(Types.INTEGER, "sifAAIImenik", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedMatAAI", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "dc", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "dnsDomena", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "imenikDostupan", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imenikPostojiUAAI", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kriptiranjeLozinkiPriIzmjeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "viseUstanovaNaImenik", true, 40, 0, false));

        addPrimKey("sifAAIImenik");

        ForeignKey fk = new ForeignKey("fkAAIImenikOrgJed", "AAIImenik", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJedMatAAI", "sifOrgJed"));
        addForKey(fk);
    }
}
