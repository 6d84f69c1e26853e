/*
 * Declares nivoPravaVlasnikP in its constructor: fifteen columns keyed by sifNivoaPrava alone. No
 * foreign keys are registered, so nothing here ties its rows to other tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nivoPravaVlasnikP: one row per sifNivoaPrava.
 */
public class NivoPravaVlasnikPTable extends DbTable {

    public NivoPravaVlasnikPTable() {
        setName("nivoPravaVlasnikP");

        addDbField(new DbField(Types.SMALLINT, "sifNivoaPrava", false, 3, "", false));
        addDbField(new DbField(Types.CHAR, "nazNivoaPrava", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "aktivan", true, 1, 1, false));
        // dnevniIznos is the only DECIMAL column here. Its mask ######0.00 has two fixed places
        // after the point, matching the 2 passed before it.
        addDbField(new DbField(Types.DECIMAL, "dnevniIznos", true, 10, 2, "######0.00", false));
        // The CHAR columns from kada to zaBrojDana all use the same form with width 40, so every
        // value in them is stored as characters, whatever its name.
        addDbField(new DbField(Types.CHAR, "kada", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "maxDnevniIznos", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "maxIznosRacuna", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "maxSaldo", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "neVrijediDoDatuma", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "neVrijediOdDatuma", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "participacija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "sn", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vrijediDoDana", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vrijediOdDana", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zaBrojDana", true, 40, 0, false));

        addPrimKey("sifNivoaPrava");
    }
}
