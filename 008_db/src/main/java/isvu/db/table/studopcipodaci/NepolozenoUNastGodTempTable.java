/*
 * Declares nepolozenoUNastGodTemp, which holds hour, subject and ECTS totals per student, parallel
 * study and sifVU. nastGodina is an ordinary column outside the three-column key, so each student
 * and study has at most one row, whatever the year.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nepolozenoUNastGodTemp: one row per JMBAG, paralelniStudij and sifVU.
 */
public class NepolozenoUNastGodTempTable extends DbTable {

    public NepolozenoUNastGodTempTable() {
        setName("nepolozenoUNastGodTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "satiUNastGod", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "predUNastGod", true, 6, "#####0", false));
        // Same 5,1 layout as ectsUAkGod: four integer digits and one decimal, up to 9999.9.
        addDbField(new DbField(Types.DECIMAL, "ectsUNastGod", true, 5, 1, "###0.0", false));
        addDbField(new DbField(Types.CHAR, "zaPraviloPrijenos", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
    }
}
