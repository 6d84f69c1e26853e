package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studMentorGlava: one row per JMBAG, sifVU and sifSmjer.
 */
public class StudMentorGlavaTable extends DbTable {

    public StudMentorGlavaTable() {
        setName("studMentorGlava");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
    }
}
