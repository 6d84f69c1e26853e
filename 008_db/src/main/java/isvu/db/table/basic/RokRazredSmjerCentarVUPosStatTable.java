/*
 * Declares table rokRazredSmjerCentarVUPosStat, shaped like the DodBod table but keyed by
 * sifPosStat in place of sifVrDodBodRazred, with the same three counters per row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokRazredSmjerCentarVUPosStat: one row per sifVU, akGodina, sifSmjer, rbrRok, oznCentarVU and
 * sifPosStat, with a foreign key to each of its posStatAkGod, rokRazredSmjerCentarVU rows.
 */
public class RokRazredSmjerCentarVUPosStatTable extends DbTable {

    public RokRazredSmjerCentarVUPosStatTable() {
        setName("rokRazredSmjerCentarVUPosStat");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "brojMozeSeUpisati", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojPrijavljeni", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojUpisani", true, 4, "###0", false));

        // There are six key columns: the five that identify a rokRazredSmjerCentarVU row plus
        // sifPosStat. Each parent row can therefore have one counter row per sifPosStat.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("oznCentarVU");
        addPrimKey("sifPosStat");

        // posStatAkGod is matched on sifPosStat and akGodina together, so the sifPosStat used must
        // exist for the same akGodina as this row. akGodina is also shared with the second foreign
        // key below.
        ForeignKey fk = new ForeignKey("fkRokRazredSmjerCentarVUPosStatPosStatAkGod", "rokRazredSmjerCentarVUPosStat", "posStatAkGod", "posStatAkGod");
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);

        // The second key ties the row to its parent rokRazredSmjerCentarVU through all five shared
        // columns.
        fk = new ForeignKey("fkRokRazredSmjerCentarVUPosStatRokRazredSmjerCentarVU", "rokRazredSmjerCentarVUPosStat", "rokRazredSmjerCentarVU", "rokRazredSmjerCentarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrRok", "rbrRok"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);
    }
}
