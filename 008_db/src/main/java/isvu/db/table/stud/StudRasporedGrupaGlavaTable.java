/*
 * Describes studRasporedGrupaGlava, a two-column table keyed on JMBAG and sifVU;
 * studRasporedGrupa2 rows reference it as their header. Its three foreign keys check sifVU against
 * orgJed and JMBAG against stud. They also check the JMBAG and sifVU pair against studVUOP.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studRasporedGrupaGlava: one row per JMBAG and sifVU, with a foreign key to each of its
 * orgJed, stud and studVUOP rows.
 */
public class StudRasporedGrupaGlavaTable extends DbTable {

    public StudRasporedGrupaGlavaTable() {
        setName("studRasporedGrupaGlava");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        // The local sifVU is matched to orgJed's sifOrgJed, so the column names differ on the two
        // sides of this KeyPair.
        ForeignKey fk = new ForeignKey("fkStudRasporedGrupaGlavaOrgJed", "studRasporedGrupaGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudRasporedGrupaGlavaStud", "studRasporedGrupaGlava", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkStudRasporedGrupaGlavaStudVUOP", "studRasporedGrupaGlava", "studVUOP", "studVUOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
