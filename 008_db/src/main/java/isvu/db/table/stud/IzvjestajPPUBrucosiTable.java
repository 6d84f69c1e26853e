/*
 * Describes izvjestajPPUBrucosi, which has no foreign keys and a four-column key. Its columns are
 * the same as those of izvjestajPPUPrvaGodinaStariji: the same four key columns, then OIB, first
 * name, surname and dvopredmetni.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izvjestajPPUBrucosi: one row per JMBAG, sifVU, akGodina and sifSmjerUpisnik.
 */
public class IzvjestajPPUBrucosiTable extends DbTable {

    public IzvjestajPPUBrucosiTable() {
        setName("izvjestajPPUBrucosi");

        // JMBAG, sifVU, akGodina and sifSmjerUpisnik take false as their third argument and form
        // the key. The other four columns take true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSmjerUpisnik", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "dvopredmetni", true, 50, 0, false));

        // The same student can appear once for each pairing of sifVU, akGodina and
        // sifSmjerUpisnik. For example, two values of sifSmjerUpisnik in the same year give two
        // rows.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjerUpisnik");
    }
}
