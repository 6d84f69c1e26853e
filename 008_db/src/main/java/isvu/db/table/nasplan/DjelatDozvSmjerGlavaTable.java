/*
 * Describes the djelatDozvSmjerGlava table: one row per sifSmjer and sifVU with no further
 * columns. djelatDozvSmjer rows use it as their parent.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelatDozvSmjerGlava: one row per sifSmjer and sifVU, with a foreign key to each of its
 * orgJed and smjer rows.
 */
public class DjelatDozvSmjerGlavaTable extends DbTable {

    public DjelatDozvSmjerGlavaTable() {
        setName("djelatDozvSmjerGlava");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // sifVU is checked twice: alone as sifOrgJed in orgJed, and together with sifSmjer as the
        // key of smjer. So sifVU 12 needs both orgJed row 12 and the smjer row for 12 and that
        // sifSmjer.
        ForeignKey fk = new ForeignKey("fkDjelatDozvSmjerGlavaOrgJed", "djelatDozvSmjerGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvSmjerGlavaSmjer", "djelatDozvSmjerGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
