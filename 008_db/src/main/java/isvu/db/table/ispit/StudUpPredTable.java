/*
 * Declares table studUpPred for DbTable. The constructor names the table, registers seventeen
 * columns and sets a five-column primary key. Unlike the Izv tables in this package, it adds no
 * foreign key.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studUpPred: one row per JMBAG, sifVU, rbrElUAkGod, sifPred and sifStatUpPred.
 */
public class StudUpPredTable extends DbTable {

    public StudUpPredTable() {
        setName("studUpPred");

        // All five key columns pass false as their third argument, as do the non-key columns
        // rbrIzvedba and rbrKompIzvPred below. JMBAG, prezStud and imeStud are the only columns
        // here whose last argument is true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUAkGod", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "mbrStudStari", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazPred", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisStatUpPred", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazRbrElUstNast", true, 150, 0, false));
        // These two columns use width 2 with the two-character pattern "#0", which is narrower
        // than the other SMALLINT columns here at width 4.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        // polazeSe is the only column in this table with 1 rather than 0 as its fifth argument.
        addDbField(new DbField(Types.CHAR, "polazeSe", true, 1, 1, false));

        // sifStatUpPred is part of the key, so one JMBAG, sifVU, rbrElUAkGod and sifPred
        // combination can hold several rows, one per status code.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("rbrElUAkGod");
        addPrimKey("sifPred");
        addPrimKey("sifStatUpPred");
    }
}
