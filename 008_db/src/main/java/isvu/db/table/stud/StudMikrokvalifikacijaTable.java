/*
 * Declares studMikrokvalifikacija, keyed by JMBAG, sifVU, paralelniStudij, sifSmjer and akGodina,
 * with four optional columns. It has one reference, to studStudijVU.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studMikrokvalifikacija: one row per JMBAG, sifVU, paralelniStudij, sifSmjer and akGodina,
 * with a foreign key to each of its studStudijVU rows.
 */
public class StudMikrokvalifikacijaTable extends DbTable {

    public StudMikrokvalifikacijaTable() {
        setName("studMikrokvalifikacija");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // paralelniStudij is a forty-character CHAR key column. It is required here, though it is
        // optional in rjesSmSkolarina.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nacinPolaganja", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumPolozena", true));
        addDbField(new DbField(Types.DATE, "datumPriznata", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");

        // The reference uses the first three key columns only. One studStudijVU row may therefore
        // own many rows here, one for each sifSmjer and akGodina.
        ForeignKey fk = new ForeignKey("fkStudMikroStudStudijVU", "studMikrokvalifikacija", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
