/*
 * Declares razinaPravoNaPrehranuTemp, which has two text columns keyed by JMBAG alone, so there is
 * at most one row per student.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razinaPravoNaPrehranuTemp: one row per JMBAG.
 */
public class RazinaPravoNaPrehranuTempTable extends DbTable {

    public RazinaPravoNaPrehranuTempTable() {
        setName("razinaPravoNaPrehranuTemp");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "opisVrstaPrava", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "zadovoljavaPravo", true, 40, 0, false));

        addPrimKey("JMBAG");
    }
}
