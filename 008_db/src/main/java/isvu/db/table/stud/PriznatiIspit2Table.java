package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table priznatiIspit2: one row per sifPriznatiIspit.
 */
public class PriznatiIspit2Table extends DbTable {

    public PriznatiIspit2Table() {
        setName("priznatiIspit2");

        addDbField(new DbField(Types.INTEGER, "sifPriznatiIspit", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumPriznat", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("sifPriznatiIspit");
    }
}
