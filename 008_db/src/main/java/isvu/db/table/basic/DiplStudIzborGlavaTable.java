/*
 * Declares diplStudIzborGlava by name, five columns, a four-column primary key and three foreign
 * keys, all registered in the constructor. The key columns are reused across the foreign keys:
 * sifVU and sifSmjer lead to smjer, JMBAG alone leads to stud, and JMBAG, sifVU and
 * paralelniStudij lead to studStudijVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStudIzborGlava: one row per JMBAG, sifVU, paralelniStudij and sifSmjer, with a foreign
 * key to each of its smjer, stud and studStudijVU rows.
 */
public class DiplStudIzborGlavaTable extends DbTable {

    public DiplStudIzborGlavaTable() {
        setName("diplStudIzborGlava");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // prosjek is the only column outside the primary key; its pattern "0.000" has three places
        // after the point, matching the 3 passed before it.
        addDbField(new DbField(Types.DECIMAL, "prosjek", true, 4, 3, "0.000", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkDiplStudIzborGlavaSmjer", "diplStudIzborGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplStudIzborGlavaStud", "diplStudIzborGlava", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // This key uses three of the four primary-key columns, so one studStudijVU row may have
        // one row here for each sifSmjer.
        fk = new ForeignKey("fkDiplStudIzborGlavaStudStudijVU", "diplStudIzborGlava", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
