/*
 * Describes izvjestajNepolozenECTSAkGodTemp, a table with no foreign keys and one row per JMBAG.
 * Unlike the other tables in this package, its JMBAG column takes false as its last argument, and
 * its name columns are 32 characters long, not 40.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izvjestajNepolozenECTSAkGodTemp: one row per JMBAG.
 */
public class IzvjestajNepolozenECTSAkGodTempTable extends DbTable {

    public IzvjestajNepolozenECTSAkGodTempTable() {
        setName("izvjestajNepolozenECTSAkGodTemp");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 32, 0, false));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 32, 0, false));
        addDbField(new DbField(Types.CHAR, "semestar", true, 10, 0, false));
        // ECTSBod is DECIMAL with length 5 and scale 2. The pattern ##0.00 has three integer
        // places and two decimals, so 12.5 shows as 12.50.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 5, 2, "##0.00", false));
        addDbField(new DbField(Types.SMALLINT, "godinaUpis", true, 4, "###0", false));

        // The key is JMBAG alone, so the table holds at most one row per student.
        addPrimKey("JMBAG");
    }
}
