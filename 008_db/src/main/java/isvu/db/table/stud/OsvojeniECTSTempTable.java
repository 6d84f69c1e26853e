/*
 * Describes osvojeniECTSTemp, a table without foreign keys whose primary key is JMBAG,
 * paralelniStudij and sifVU. The remaining seven columns are all passed true as the third argument
 * and hold counts and decimal values.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table osvojeniECTSTemp: one row per JMBAG, paralelniStudij and sifVU.
 */
public class OsvojeniECTSTempTable extends DbTable {

    public OsvojeniECTSTempTable() {
        setName("osvojeniECTSTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        // paralelniStudij is a text column but still part of the key, so two rows with the same
        // JMBAG and sifVU differ only by this 40-character value.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "polozenoPred", true, 4, "###0", false));
        // DECIMAL fields take two numbers before the pattern. Here 4 and 1 match "##0.0": three
        // integer places plus one fractional place, four digits in all.
        addDbField(new DbField(Types.DECIMAL, "osvojenoECTS", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.SMALLINT, "brojOcjenaZaProsjek", true, 4, "###0", false));
        // In the same way, 4 and 3 match "0.000": one integer place and three fractional places.
        addDbField(new DbField(Types.DECIMAL, "prosjekOcjena", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.DECIMAL, "prosjekTezinski", true, 4, 3, "0.000", false));

        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
    }
}
