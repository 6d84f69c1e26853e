/*
 * Describes svrhaPotvrde: a three-digit integer code, a 150-character name and a one-character
 * aktivna column, keyed by the code.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table svrhaPotvrde: one row per sifSvrhaPotvrde.
 */
public class SvrhaPotvrdeTable extends DbTable {

    public SvrhaPotvrdeTable() {
        setName("svrhaPotvrde");

        // svrhaPotvrdeJezik and svrhaPotvrdeVU declare this column the same way and point their
        // foreign keys at it.
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazSvrhaPotvrde", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));

        addPrimKey("sifSvrhaPotvrde");
    }
}
