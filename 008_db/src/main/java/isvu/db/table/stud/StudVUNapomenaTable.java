package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of studVUNapomena that its wrappers and their callers use, keyed by sifNapomena, JMBAG,
 * sifVU, paralelniStudij and sifUpGod.
 */
public class StudVUNapomenaTable extends DbTable {

    public StudVUNapomenaTable() {
        setName("studVUNapomena");

        addDbField(new DbField(Types.INTEGER, "sifNapomena", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));

        addPrimKey("sifNapomena");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifUpGod");
    }
}
