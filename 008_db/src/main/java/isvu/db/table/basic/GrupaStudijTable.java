/*
 * Declares the grupaStudij table: a two-digit code as the primary key, with a comment column and a
 * name column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table grupaStudij: one row per sifGrupaStudij.
 */
public class GrupaStudijTable extends DbTable {

    public GrupaStudijTable() {
        setName("grupaStudij");

        // The code has width 2 and the two-position pattern "#0".
        addDbField(new DbField(Types.INTEGER, "sifGrupaStudij", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "nazGrupaStudij", true, 150, 0, false));

        addPrimKey("sifGrupaStudij");
    }
}
