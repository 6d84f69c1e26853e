/*
 * Declares the izvjestajBrStudDiplomiraniTmp table in its constructor. It is keyed by sifStudij
 * and sifStudProgUpisnik, has two text columns and seven INTEGER columns, and has no foreign keys.
 */
package isvu.db.table.izvjestaj;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izvjestajBrStudDiplomiraniTmp: one row per sifStudij and sifStudProgUpisnik.
 */
public class IzvjestajBrStudDiplomiraniTmpTable extends DbTable {

    public IzvjestajBrStudDiplomiraniTmpTable() {
        setName("izvjestajBrStudDiplomiraniTmp");

        addDbField(new DbField(Types.INTEGER, "sifStudij", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazStudij", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        // The four brVrijeme columns are named for bands: up to 100, 100 to 150, 150 to 200 and
        // over 200 percent. Every INTEGER here has length 6 and the six-character pattern
        // "#####0".
        addDbField(new DbField(Types.INTEGER, "brStudDiplomiralo", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brVrijemeDo100Posto", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brVrijeme100Do150Posto", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brVrijeme150Do200Posto", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brVrijemePreko200Posto", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brStudenticeDiplomirale", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brStranacaDiplomiralo", true, 6, "#####0", false));

        addPrimKey("sifStudij");
        addPrimKey("sifStudProgUpisnik");
    }
}
