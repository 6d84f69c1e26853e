/*
 * Declares ukupniPodaciTemp, which holds an average and totals keyed by sifUkupniPodaci, with no
 * foreign keys.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ukupniPodaciTemp: one row per sifUkupniPodaci.
 */
public class UkupniPodaciTempTable extends DbTable {

    public UkupniPodaciTempTable() {
        setName("ukupniPodaciTemp");

        addDbField(new DbField(Types.INTEGER, "sifUkupniPodaci", false, 6, "#####0", false));
        // DECIMAL 4,3 leaves one integer digit and three decimals, so values run up to 9.999,
        // which matches "0.000".
        addDbField(new DbField(Types.DECIMAL, "prosjekOcjena", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.DECIMAL, "ukupanBrojECTSBod", true, 4, 1, "##0.0", false));
        // The subject and hour counts are 40-character CHAR columns.
        addDbField(new DbField(Types.CHAR, "ukupanBrojPolozPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ukupanBrojSati", true, 40, 0, false));

        addPrimKey("sifUkupniPodaci");
    }
}
