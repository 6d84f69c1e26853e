package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table svrhaPotvrdeML: one row per sifSvrhaPotvrde.
 */
public class SvrhaPotvrdeMLTable extends DbTable {

    public SvrhaPotvrdeMLTable() {
        setName("svrhaPotvrdeML");

        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));

        addPrimKey("sifSvrhaPotvrde");
    }
}
