/*
 * Describes studijProgram to the DbTable base, with a two-place SMALLINT code, sifStudijProgram,
 * as its sole primary key and a 150-character nazStudijProgram column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studijProgram: one row per sifStudijProgram.
 */
public class StudijProgramTable extends DbTable {

    public StudijProgramTable() {
        setName("studijProgram");

        addDbField(new DbField(Types.SMALLINT, "sifStudijProgram", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazStudijProgram", true, 150, 0, false));

        addPrimKey("sifStudijProgram");
    }
}
