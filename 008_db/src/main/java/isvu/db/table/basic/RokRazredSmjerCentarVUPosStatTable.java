package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table rokRazredSmjerCentarVUPosStat: one row per sifVU, akGodina, sifSmjer, rbrRok and sifPosStat.
 */
public class RokRazredSmjerCentarVUPosStatTable extends DbTable {

    public RokRazredSmjerCentarVUPosStatTable() {
        setName("rokRazredSmjerCentarVUPosStat");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojMozeSeUpisati", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojPrijavljeni", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojUpisani", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("sifPosStat");
    }
}
