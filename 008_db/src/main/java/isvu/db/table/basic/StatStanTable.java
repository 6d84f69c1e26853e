/*
 * Declares statStan, a lookup table keyed by a SMALLINT code of width 4, with one description of
 * up to 255 characters and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table statStan: one row per sifStatStan.
 */
public class StatStanTable extends DbTable {

    public StatStanTable() {
        setName("statStan");

        addDbField(new DbField(Types.SMALLINT, "sifStatStan", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisStatStan", true, 255, 0, false));

        addPrimKey("sifStatStan");
    }
}
