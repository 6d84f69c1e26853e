package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table priznatiIspit1: one row per sifPriznatiIspit.
 */
public class PriznatiIspit1Table extends DbTable {

    public PriznatiIspit1Table() {
        setName("priznatiIspit1");

        addDbField(new DbField(Types.INTEGER, "sifPriznatiIspit", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumPriznat", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("sifPriznatiIspit");
    }
}
