/*
 * Declares table rokRazredSmjerCentarVU, the parent whose five-column key the Stat, PosStat and
 * DodBod tables reuse. All of its columns are key columns, and each of its three foreign keys
 * covers a subset of them.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokRazredSmjerCentarVU: one row per sifVU, akGodina, sifSmjer, rbrRok and oznCentarVU, with a
 * foreign key to each of its centarVU, rokRazred and smjer rows.
 */
public class RokRazredSmjerCentarVUTable extends DbTable {

    public RokRazredSmjerCentarVUTable() {
        setName("rokRazredSmjerCentarVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("oznCentarVU");

        // sifVU appears in all three foreign keys, so the centarVU, rokRazred and smjer rows that
        // a row names must all carry the same sifVU.
        ForeignKey fk = new ForeignKey("fkRokRazredSmjerCentarVUCentarVU", "rokRazredSmjerCentarVU", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        // rokRazred is matched on akGodina, rbrRok and sifVU only; sifSmjer and oznCentarVU play
        // no part in this link.
        fk = new ForeignKey("fkRokRazredSmjerCentarVURokRazred", "rokRazredSmjerCentarVU", "rokRazred", "rokRazred");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrRok", "rbrRok"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRokRazredSmjerCentarVUSmjer", "rokRazredSmjerCentarVU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
