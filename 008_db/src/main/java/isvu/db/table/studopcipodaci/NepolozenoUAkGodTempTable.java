/*
 * Declares nepolozenoUAkGodTemp, which holds hour, subject and ECTS totals for each student,
 * parallel study and sifVU. akGodina is a key column here, unlike nastGodina in
 * nepolozenoUNastGodTemp, so one student can have several rows, one per year.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nepolozenoUAkGodTemp: one row per JMBAG, akGodina, paralelniStudij and sifVU.
 */
public class NepolozenoUAkGodTempTable extends DbTable {

    public NepolozenoUAkGodTempTable() {
        setName("nepolozenoUAkGodTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "satiUAkGod", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "predUAkGod", true, 6, "#####0", false));
        // DECIMAL with 5 digits, 1 of them after the point, so the largest value is 9999.9, which
        // the "###0.0" pattern shows in full.
        addDbField(new DbField(Types.DECIMAL, "ectsUAkGod", true, 5, 1, "###0.0", false));
        addDbField(new DbField(Types.CHAR, "zaPraviloPrijenos", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
    }
}
