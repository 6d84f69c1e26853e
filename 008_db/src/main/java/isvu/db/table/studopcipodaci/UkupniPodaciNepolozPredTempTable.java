/*
 * Declares ukupniPodaciNepolozPredTemp, which has a single-column key. Only the ECTS total is
 * numeric, DECIMAL 4,1 with a 999.9 ceiling.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ukupniPodaciNepolozPredTemp: one row per sifUkupniPodaciNepolozPred.
 */
public class UkupniPodaciNepolozPredTempTable extends DbTable {

    public UkupniPodaciNepolozPredTempTable() {
        setName("ukupniPodaciNepolozPredTemp");

        addDbField(new DbField(Types.INTEGER, "sifUkupniPodaciNepolozPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DECIMAL, "ukupanBrojECTSBod", true, 4, 1, "##0.0", false));
        // Both counts are declared as 40-character CHAR columns, not as numbers.
        addDbField(new DbField(Types.CHAR, "ukupanBrojNepolozPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ukupanBrojSati", true, 40, 0, false));

        addPrimKey("sifUkupniPodaciNepolozPred");
    }
}
