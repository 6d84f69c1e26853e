/*
 * Describes temeljFinStudij: a two-digit SMALLINT code keyed alone, with a description, a
 * one-character placanje column and a nacinIzvedbe text.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table temeljFinStudij: one row per sifTemeljFin.
 */
public class TemeljFinStudijTable extends DbTable {

    public TemeljFinStudijTable() {
        setName("temeljFinStudij");

        // The pattern "#0" has two digit places, matching the width of 2.
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisTemeljFin", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "placanje", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));

        addPrimKey("sifTemeljFin");
    }
}
