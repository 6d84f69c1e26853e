/*
 * Declares vrDuznost, keyed by sifVrDuznost, with an INTEGER sifDuznost column that this
 * definition does not make a foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrDuznost: one row per sifVrDuznost.
 */
public class VrDuznostTable extends DbTable {

    public VrDuznostTable() {
        setName("vrDuznost");

        addDbField(new DbField(Types.INTEGER, "sifVrDuznost", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDuznost", true, 4, "###0", false));

        addPrimKey("sifVrDuznost");
    }
}
