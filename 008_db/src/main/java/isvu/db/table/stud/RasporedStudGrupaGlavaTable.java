/*
 * Models rasporedStudGrupaGlava, keyed by eight columns from akGodina to sifVU, with semestar as
 * its only other column. Its key is exactly what rasporedStudGrupa2 points to. Three foreign keys
 * of its own reach optKompIzvPred, orgJed and vrNastVU through subsets of that key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rasporedStudGrupaGlava: one row per akGodina, oznGrupa, oznVrNast, rbrElUstNast,
 * rbrIzvedba, rbrKompIzvPred, sifPred and sifVU, with a foreign key to each of its optKompIzvPred,
 * orgJed and vrNastVU rows.
 */
public class RasporedStudGrupaGlavaTable extends DbTable {

    public RasporedStudGrupaGlavaTable() {
        setName("rasporedStudGrupaGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "semestar", true, 4, "###0", false));

        addPrimKey("akGodina");
        addPrimKey("oznGrupa");
        addPrimKey("oznVrNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // optKompIzvPred is matched on four key columns. akGodina, oznGrupa, rbrElUstNast and
        // sifVU take no part, so many group rows may share one optKompIzvPred row.
        ForeignKey fk = new ForeignKey("fkRasporedStudGrupaGlavaOptKompIzvPred", "rasporedStudGrupaGlava", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // sifVU here maps to orgJed's sifOrgJed, so the KeyPair keeps the local name first and the
        // differing referenced name second.
        fk = new ForeignKey("fkRasporedStudGrupaGlavaOrgJed", "rasporedStudGrupaGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // vrNastVU is matched on sifVU with oznVrNast, so sifVU feeds both this key and the orgJed
        // one.
        fk = new ForeignKey("fkRasporedStudGrupaGlavaVrNastVU", "rasporedStudGrupaGlava", "vrNastVU", "vrNastVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
