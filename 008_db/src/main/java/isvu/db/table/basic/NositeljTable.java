/*
 * Declares nositelj in its constructor: six columns keyed by rbrNositelj alone. sifPred, oznOsoba,
 * sifVU and akGodina are plain columns, with no foreign keys registered for them.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nositelj: one row per rbrNositelj.
 */
public class NositeljTable extends DbTable {

    public NositeljTable() {
        setName("nositelj");

        // rbrNositelj is the whole primary key, so two rows can never share it.
        addDbField(new DbField(Types.SMALLINT, "rbrNositelj", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "predAkGod", true, 40, 0, false));

        addPrimKey("rbrNositelj");
    }
}
