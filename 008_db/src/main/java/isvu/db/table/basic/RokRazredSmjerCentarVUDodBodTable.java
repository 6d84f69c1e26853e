package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokRazredSmjerCentarVUDodBod: one row per sifVU, akGodina, sifSmjer, rbrRok and
 * sifVrDodBodRazred, with a foreign key to its vrDodBodRazred row.
 */
public class RokRazredSmjerCentarVUDodBodTable extends DbTable {

    public RokRazredSmjerCentarVUDodBodTable() {
        setName("rokRazredSmjerCentarVUDodBod");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDodBodRazred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brojMozeSeUpisati", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojPrijavljeni", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojUpisani", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("sifVrDodBodRazred");

        ForeignKey fk = new ForeignKey("fkRokRazredSmjerCentarVUDodBodVrDodBodRazred", "rokRazredSmjerCentarVUDodBod", "vrDodBodRazred", "vrDodBodRazred");
        fk.addKeyPair(new KeyPair("sifVrDodBodRazred", "sifVrDodBodRazred"));
        addForKey(fk);
    }
}
