/*
 * Describes the odrzanaNastavaGrupaZaNastPred table, which holds the postotak, prisutnoStud and
 * rasporedjenoStud values for each sifOdrzanaNastava and grupaZaNastPred row. Its nine-column
 * primary key is the grupaZaNastPred key plus sifOdrzanaNastava. Two foreign keys tie each row to
 * both parents.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table odrzanaNastavaGrupaZaNastPred: one row per oznGrupa, rbrIzvedba, rbrKompIzvPred, sifPred,
 * akGodina, oznVrNast, rbrElUstNast, sifOdrzanaNastava and sifVU, with a foreign key to each of
 * its odrzanaNastava and grupaZaNastPred rows.
 */
public class OdrzanaNastavaGrupaZaNastPredTable extends DbTable {

    public OdrzanaNastavaGrupaZaNastPredTable() {
        setName("odrzanaNastavaGrupaZaNastPred");

        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastava", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // postotak is the only DECIMAL column in these tables. It is given 10 and 2 where the
        // others give one number, and its pattern "######0.00" shows two places after the point.
        addDbField(new DbField(Types.DECIMAL, "postotak", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "prisutnoStud", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "rasporedjenoStud", true, 40, 0, false));

        addPrimKey("oznGrupa");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("akGodina");
        addPrimKey("oznVrNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifOdrzanaNastava");
        addPrimKey("sifVU");

        // The target here is odrzanaNastavaZaVU, labelled odrzanaNastava by the fourth argument.
        // Only sifOdrzanaNastava is matched, so a row with sifOdrzanaNastava 500 needs a parent
        // whose sifOdrzanaNastava is 500.
        ForeignKey fk = new ForeignKey("fkOdrzanaNastavaGrupaZaNastPredOdrzanaNastava", "odrzanaNastavaGrupaZaNastPred", "odrzanaNastavaZaVU", "odrzanaNastava");
        fk.addKeyPair(new KeyPair("sifOdrzanaNastava", "sifOdrzanaNastava"));
        addForKey(fk);

        // Every key column except sifOdrzanaNastava goes into this key, so all eight must match
        // one grupaZaNastPred row exactly. Changing any one of them, such as oznGrupa, points the
        // row at a different parent row.
        fk = new ForeignKey("fkOdrzanaNastavaGrupaZaNastPredGrupaZaNastPred", "odrzanaNastavaGrupaZaNastPred", "grupaZaNastPred", "grupaZaNastPred");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("oznGrupa", "oznGrupa"));
        addForKey(fk);
    }
}
