/*
 * Describes a table of week ordinal and year pairs, both part of the key, with no other columns
 * and no foreign keys.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Temporary table moguciTjedanTMP: the weeks a timetable copy may use.
 */
public class MoguciTjedanTMPTable extends DbTable {

    public MoguciTjedanTMPTable() {
        setName("moguciTjedanTMP");

        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "godina", false, 4, "###0", false));

        // Both columns form the key, so the same week ordinal can appear once for each year.
        addPrimKey("rbrTjedan");
        addPrimKey("godina");
    }
}
