/*
 * Declares razStudijKat, one row per sifRazStudij with names and codes for it. Three foreign keys
 * run from its non-key columns sifStudijProgram, sifRazinaHKO and oznVrStudij to studijProgram,
 * razinaHKO and vrStudij.
 */
package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table razStudijKat: one row per sifRazStudij, with a foreign key to each of its studijProgram,
 * razinaHKO and vrStudij rows.
 */
public class RazStudijKatTable extends DbTable {

    public RazStudijKatTable() {
        setName("razStudijKat");

        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 3, "##0", false));
        // oznPds has no foreign key here, while oznVrStudij, declared the same way, does.
        addDbField(new DbField(Types.CHAR, "oznPds", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "dugiNazRazStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrStudij", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazinaHKO", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStudijProgram", true, 4, "###0", false));

        addPrimKey("sifRazStudij");

        // All three foreign keys come from columns outside the key, and each maps one column to
        // the same name in the target table.
        ForeignKey fk = new ForeignKey("fkRazStudijKatStudijProgram", "razStudijKat", "studijProgram", "studijProgram");
        fk.addKeyPair(new KeyPair("sifStudijProgram", "sifStudijProgram"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijKatRazinaHKO", "razStudijKat", "razinaHKO", "razinaHKO");
        fk.addKeyPair(new KeyPair("sifRazinaHKO", "sifRazinaHKO"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijKatVrStudij", "razStudijKat", "vrStudij", "vrStudij");
        fk.addKeyPair(new KeyPair("oznVrStudij", "oznVrStudij"));
        addForKey(fk);
    }
}
