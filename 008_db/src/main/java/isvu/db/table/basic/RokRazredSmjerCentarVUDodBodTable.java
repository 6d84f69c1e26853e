/*
 * Declares table rokRazredSmjerCentarVUDodBod, which extends the five-column key of
 * rokRazredSmjerCentarVU with sifVrDodBodRazred and carries three SMALLINT counters per row. The
 * constructor adds the fields, then the six key columns, then the two foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokRazredSmjerCentarVUDodBod: one row per sifVU, akGodina, sifSmjer, rbrRok, oznCentarVU and
 * sifVrDodBodRazred, with a foreign key to each of its rokRazredSmjerCentarVU and vrDodBodRazred rows.
 */
public class RokRazredSmjerCentarVUDodBodTable extends DbTable {

    public RokRazredSmjerCentarVUDodBodTable() {
        setName("rokRazredSmjerCentarVUDodBod");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVrDodBodRazred", false, 2, "#0", false));
        // The three counters are the only columns outside the key. Each is width 4 with pattern
        // ###0, one pattern character per digit.
        addDbField(new DbField(Types.SMALLINT, "brojMozeSeUpisati", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojPrijavljeni", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojUpisani", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("oznCentarVU");
        addPrimKey("sifVrDodBodRazred");

        // Links back to the parent row through all five of its key columns. The pairs list rbrRok
        // before sifSmjer, unlike the primary key order, and each pair names both of its columns
        // explicitly.
        ForeignKey fk = new ForeignKey("fkRokRazredSmjerCentarVUDodBodRokRazredSmjerCentarVU", "rokRazredSmjerCentarVUDodBod", "rokRazredSmjerCentarVU", "rokRazredSmjerCentarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrRok", "rbrRok"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        // A second, single-column link classifies the row by sifVrDodBodRazred.
        fk = new ForeignKey("fkRokRazredSmjerCentarVUDodBodVrDodBodRazred", "rokRazredSmjerCentarVUDodBod", "vrDodBodRazred", "vrDodBodRazred");
        fk.addKeyPair(new KeyPair("sifVrDodBodRazred", "sifVrDodBodRazred"));
        addForKey(fk);
    }
}
