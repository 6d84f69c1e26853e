/*
 * Models rjesGlavniStudij, keyed by JMBAG and sifVU, with three foreign keys that all start from
 * that pair. Two of them reference studStudijVU: one through paralelniStudij under the role
 * studStudijVU, the other through paralelniStudijStari under the role studStudijVUStari. A single
 * row can therefore reach two different studStudijVU rows.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesGlavniStudij: one row per JMBAG and sifVU, with a foreign key to each of
 * its studVU, studStudijVU, studStudijVUStari rows.
 */
public class RjesGlavniStudijTable extends DbTable {

    public RjesGlavniStudijTable() {
        setName("rjesGlavniStudij");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudijStari", true, 50, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "genBrojRjesenje", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "razlogPromjene", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "opisRazlogPromjene", true, 250, 0, false));

        // With only JMBAG and sifVU in the key, there is at most one row per pair, whatever
        // paralelniStudij values it holds.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkRjesGlavniStudijStudVU", "rjesGlavniStudij", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesGlavniStudijStudStudijVU", "rjesGlavniStudij", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // The key name and role differ from the previous key even though the referenced table is
        // the same. paralelniStudijStari maps onto studStudijVU's paralelniStudij.
        fk = new ForeignKey("fkRjesGlavniStudijStudStudijVUStari", "rjesGlavniStudij", "studStudijVU", "studStudijVUStari");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudijStari", "paralelniStudij"));
        addForKey(fk);
    }
}
