/*
 * Declares table rokRazredSmjerCentarVUStat, which has the same five-column key as
 * rokRazredSmjerCentarVU and one foreign key onto it, so it holds at most one row of figures per
 * parent row. The figures are eleven SMALLINT columns plus one CHAR code.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokRazredSmjerCentarVUStat: one row per sifVU, akGodina, sifSmjer, rbrRok and oznCentarVU,
 * with a foreign key to its rokRazredSmjerCentarVU row.
 */
public class RokRazredSmjerCentarVUStatTable extends DbTable {

    public RokRazredSmjerCentarVUStatTable() {
        setName("rokRazredSmjerCentarVUStat");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        // The four kand columns are all width 4 with the ###0 pattern, so each is declared four
        // digits wide.
        addDbField(new DbField(Types.SMALLINT, "kandIspodCrte", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kandIznadCrte", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kandNedosli", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kandPrijavljeno", true, 4, "###0", false));
        // The quota and enrolment columns come in three matching suffixes, BezPlacanje,
        // LinPlacanje and MaxPlacanje, with one kvota and one upisano column for each.
        addDbField(new DbField(Types.SMALLINT, "kvotaBezPlacanje", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kvotaLinPlacanje", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kvotaMaxPlacanje", true, 4, "###0", false));
        // oznDrzavLista is the only CHAR column outside the key, and no foreign key here covers
        // it.
        addDbField(new DbField(Types.CHAR, "oznDrzavLista", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "upisanoBezPlacanje", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "upisanoLinPlacanje", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "upisanoMaxPlacanje", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("oznCentarVU");

        // These are the same five columns as the key, so every Stat row must match exactly one
        // parent row.
        ForeignKey fk = new ForeignKey("fkRokRazredSmjerCentarVUStatRokRazredSmjerCentarVU", "rokRazredSmjerCentarVUStat", "rokRazredSmjerCentarVU", "rokRazredSmjerCentarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrRok", "rbrRok"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);
    }
}
