/*
 * Declares studGrZaNastGl: seven key columns, one optional text column (opisRbrSemestar) and four
 * foreign keys. The references use the key columns in overlapping sets. sifVU goes to both orgJed
 * and vrNastVU, and oznVrNast goes to both vrNastVU and optKompIzvPred, so one value must exist in
 * several parent tables at once. akGodina is the only key column that no reference uses.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studGrZaNastGl: one row per akGodina, rbrKompIzvPred, sifPred, rbrElUstNast, rbrIzvedba,
 * sifVU and oznVrNast, with a foreign key to each of its pred, orgJed, vrNastVU and optKompIzvPred
 * rows.
 */
public class StudGrZaNastGlTable extends DbTable {

    public StudGrZaNastGlTable() {
        setName("studGrZaNastGl");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // oznVrNast is a three-character CHAR key column.
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "opisRbrSemestar", true, 255, 0, false));

        addPrimKey("akGodina");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifVU");
        addPrimKey("oznVrNast");

        // Joins on sifPred alone.
        ForeignKey fk = new ForeignKey("fkStudGrZaNastGlPred", "studGrZaNastGl", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // orgJed names its key sifOrgJed, so the pair maps sifVU here onto it.
        fk = new ForeignKey("fkStudGrZaNastGlOrgJed", "studGrZaNastGl", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // sifVU and oznVrNast must match one vrNastVU row together.
        fk = new ForeignKey("fkStudGrZaNastGlVrNastVU", "studGrZaNastGl", "vrNastVU", "vrNastVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);

        // Four pairs, none of them sifVU or akGodina. The same optKompIzvPred row therefore serves
        // every sifVU and year that share rbrKompIzvPred, oznVrNast, rbrIzvedba and sifPred.
        fk = new ForeignKey("fkStudGrZaNastGlOptKompIzvPred", "studGrZaNastGl", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
