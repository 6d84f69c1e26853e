package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokRazredSmjerCentarVUPosStat: one row per sifVU, akGodina, sifSmjer, rbrRok, oznCentarVU and
 * sifPosStat, with a foreign key to its posStatAkGod row.
 */
public class RokRazredSmjerCentarVUPosStatTable extends DbTable {

    public RokRazredSmjerCentarVUPosStatTable() {
        setName("rokRazredSmjerCentarVUPosStat");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojMozeSeUpisati", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojPrijavljeni", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojUpisani", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("oznCentarVU");
        addPrimKey("sifPosStat");

        ForeignKey fk = new ForeignKey("fkRokRazredSmjerCentarVUPosStatPosStatAkGod", "rokRazredSmjerCentarVUPosStat", "posStatAkGod", "posStatAkGod");
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
