/*
 * Declares evidSkolarinaGlava with a four-column key of sifVU, JMBAG, akGodina and
 * paralelniStudij. JMBAG and sifVU together link to studVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table evidSkolarinaGlava: one row per sifVU, JMBAG, akGodina and paralelniStudij, with a foreign
 * key to each of its studVU rows.
 */
public class EvidSkolarinaGlavaTable extends DbTable {

    public EvidSkolarinaGlavaTable() {
        setName("evidSkolarinaGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // paralelniStudij is a 40-character text column that is also part of the primary key, so
        // its value helps tell rows apart.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "promjenaSmjera", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("paralelniStudij");

        // The constraint covers only JMBAG and sifVU. akGodina and paralelniStudij are key columns
        // that take part in no link, and the non-key sifUpGod is not linked here either.
        ForeignKey fk = new ForeignKey("fkEvidSkolarinaGlavaStudVU", "evidSkolarinaGlava", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
