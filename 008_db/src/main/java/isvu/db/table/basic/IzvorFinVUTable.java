/*
 * Declares the izvorFinVU table: sifIzvorFin and sifVU form the key, and opisIzvorFin is the only
 * other column. sifVU must name an orgJed row through its sifOrgJed column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvorFinVU: one row per sifIzvorFin and sifVU, with a foreign key to each of its orgJed
 * rows.
 */
public class IzvorFinVUTable extends DbTable {

    public IzvorFinVUTable() {
        setName("izvorFinVU");

        addDbField(new DbField(Types.INTEGER, "sifIzvorFin", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisIzvorFin", true, 255, 0, false));

        // The same sifIzvorFin may repeat under different sifVU values, since the pair, not
        // sifIzvorFin alone, is unique.
        addPrimKey("sifIzvorFin");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIzvorFinVUOrgJed", "izvorFinVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
