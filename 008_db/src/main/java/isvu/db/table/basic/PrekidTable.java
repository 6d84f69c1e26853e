/*
 * Declares prekid with twelve columns and a six-column primary key, then adds two foreign keys.
 * sifRazlogPrekid alone points to razlogPrekid, and JMBAG, sifVU and paralelniStudij together
 * point to studStudijVU. Of the key columns, akGodina and oznMiruje appear in neither reference.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prekid: one row per oznMiruje, sifRazlogPrekid, JMBAG, akGodina, paralelniStudij and
 * sifVU, with a foreign key to each of its razlogPrekid and studStudijVU rows.
 */
public class PrekidTable extends DbTable {

    public PrekidTable() {
        setName("prekid");

        addDbField(new DbField(Types.CHAR, "oznMiruje", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifRazlogPrekid", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datRjesenje", true));
        addDbField(new DbField(Types.DATE, "datumKraj", true));
        addDbField(new DbField(Types.DATE, "datumPoc", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));

        // These six columns are the ones PrekidElUstNastTable pairs in its foreign key to prekid,
        // so renaming any of them here also breaks that reference.
        addPrimKey("oznMiruje");
        addPrimKey("sifRazlogPrekid");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPrekidRazlogPrekid", "prekid", "razlogPrekid", "razlogPrekid");
        fk.addKeyPair(new KeyPair("sifRazlogPrekid", "sifRazlogPrekid"));
        addForKey(fk);

        // akGodina is left out of this reference, so one studStudijVU row can have prekid rows for
        // several akGodina values.
        fk = new ForeignKey("fkPrekidStudStudijVU", "prekid", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
