/*
 * Describes nasProgSmjerPraviloPrijenos: one row per sifVU, akGodina and sifSmjer, holding
 * nazSmjer and nastGodina, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nasProgSmjerPraviloPrijenos: one row per sifVU, akGodina and sifSmjer.
 */
public class NasProgSmjerPraviloPrijenosTable extends DbTable {

    public NasProgSmjerPraviloPrijenosTable() {
        setName("nasProgSmjerPraviloPrijenos");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));
        // nastGodina is two digits wide with pattern #0, so under DecimalFormat pattern rules 3
        // shows as 3 and 12 as 12, with no padding.
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
    }
}
