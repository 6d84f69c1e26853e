/*
 * Defines posStat as a code list: sifPosStat, a SMALLINT of width 3, is the primary key, and
 * nazPosStat holds up to 2000 characters.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table posStat: one row per sifPosStat.
 */
public class PosStatTable extends DbTable {

    public PosStatTable() {
        setName("posStat");

        addDbField(new DbField(Types.SMALLINT, "sifPosStat", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazPosStat", true, 2000, 0, false));

        addPrimKey("sifPosStat");
    }
}
