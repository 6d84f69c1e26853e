/*
 * Declares ukupniPodaciAktivnostTemp, which holds three ECTS totals keyed by
 * sifUkupniPodaciAktivnost alone, with no foreign keys.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ukupniPodaciAktivnostTemp: one row per sifUkupniPodaciAktivnost.
 */
public class UkupniPodaciAktivnostTempTable extends DbTable {

    public UkupniPodaciAktivnostTempTable() {
        setName("ukupniPodaciAktivnostTemp");

        addDbField(new DbField(Types.INTEGER, "sifUkupniPodaciAktivnost", false, 6, "#####0", false));
        // Each total is DECIMAL 4,1, so the largest value is 999.9.
        addDbField(new DbField(Types.DECIMAL, "ukupanBrojECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "ukupanBrojECTSBodAktivnost", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "ukupanBrojECTSBodPredmet", true, 4, 1, "##0.0", false));

        addPrimKey("sifUkupniPodaciAktivnost");
    }
}
