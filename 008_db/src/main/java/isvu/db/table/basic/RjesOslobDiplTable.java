/*
 * Defines rjesOslobDipl in its constructor: eight columns, a primary key over paralelniStudij,
 * sifVU, JMBAG and sifSmjer, and foreign keys to smjer and studStudijVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesOslobDipl: one row per paralelniStudij, sifVU, JMBAG and sifSmjer, with a foreign key
 * to each of its smjer and studStudijVU rows.
 */
public class RjesOslobDiplTable extends DbTable {

    public RjesOslobDiplTable() {
        setName("rjesOslobDipl");

        // paralelniStudij is a 40-character text column, yet it leads the primary key and is also
        // matched against studStudijVU.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "opisRazlogOslobDipl", true, 255, 0, false));

        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("sifSmjer");

        // Both keys use sifVU, so the smjer row and the studStudijVU row found for one row always
        // have the same sifVU. The studStudijVU key adds JMBAG and paralelniStudij, which leaves
        // sifSmjer checked only against smjer.
        ForeignKey fk = new ForeignKey("fkRjesOslobDiplSmjer", "rjesOslobDipl", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesOslobDiplStudStudijVU", "rjesOslobDipl", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
