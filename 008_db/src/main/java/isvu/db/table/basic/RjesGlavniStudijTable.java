package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesGlavniStudij: one row per JMBAG and sifVU, with a foreign key to its studVU row.
 */
public class RjesGlavniStudijTable extends DbTable {

    public RjesGlavniStudijTable() {
        setName("rjesGlavniStudij");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisRazlogPromjene", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "paralelniStudijStari", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "razlogPromjene", true, 255, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkRjesGlavniStudijStudVU", "rjesGlavniStudij", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
