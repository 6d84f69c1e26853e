/*
 * Builds the razlogNeRacunaPon lookup table, whose key column sifRazlogNeRacuna drops the Pon of
 * the table name; the table has no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razlogNeRacunaPon: one row per sifRazlogNeRacuna.
 */
public class RazlogNeRacunaPonTable extends DbTable {

    public RazlogNeRacunaPonTable() {
        setName("razlogNeRacunaPon");

        addDbField(new DbField(Types.INTEGER, "sifRazlogNeRacuna", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisRazlogNeRacuna", true, 255, 0, false));

        addPrimKey("sifRazlogNeRacuna");
    }
}
