/*
 * Declares the optPredIKomp table, with no foreign keys: a row id, the subject columns sifPred,
 * rbrIzvedba, rbrKompIzvPred and ECTSBod, and ten hour totals, satiUkupno1 to satiUkupno10.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table optPredIKomp: one row per sifOptPredIKomp, with the hours of each kind of teaching by its
 * rank at the institution (vrNastVU.rbrVrNast 1 to 10).
 */
public class OptPredIKompTable extends DbTable {

    public OptPredIKompTable() {
        setName("optPredIKomp");

        // sifOptPredIKomp is the only key column and the only one with false as its third
        // argument, so nothing else identifies a row.
        addDbField(new DbField(542734, "sifOptPredIKomp", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        // ECTSBod has 4 digits with 1 after the point, matching the pattern "##0.0", so the
        // largest value it describes is 999.9.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        // The ten satiUkupno columns differ only in their trailing number; each is a 6-digit
        // integer, up to 999999 by its "#####0" pattern.
        addDbField(new DbField(Types.INTEGER, "satiUkupno1", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno2", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno3", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno4", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno5", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno6", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno7", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno8", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno9", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno10", true, 6, "#####0", false));

        addPrimKey("sifOptPredIKomp");
    }
}
