/*
 * Describes a table keyed by one code column, holding a sifVU, a day ordinal, a from and to time,
 * and a uvjetRbrDan number. It has no foreign keys.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Temporary table moguceVrijemeTMP: the days and hours a free hall search may use.
 */
public class MoguceVrijemeTMPTable extends DbTable {

    public MoguceVrijemeTMPTable() {
        setName("moguceVrijemeTMP");

        // The key column uses the numeric type code 542734 shared by the other single-key raspored
        // tables.
        addDbField(new DbField(542734, "sifMoguceVrijeme", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrDan", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "vrijemeOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "vrijemeDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "uvjetRbrDan", true, 4, "###0", false));

        // Only the code is the key, so the same day and time range may be stored more than once.
        addPrimKey("sifMoguceVrijeme");
    }
}
