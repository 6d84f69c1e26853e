/*
 * Defines pocIzvPredAkGod, keyed by akGodina, rbrIzvedba and sifPred, with four columns that pass
 * true as the third argument. Each row is linked to both izvPred and predAkGod.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pocIzvPredAkGod: one row per akGodina, rbrIzvedba and sifPred, with a foreign key to each
 * of its izvPred and predAkGod rows.
 */
public class PocIzvPredAkGodTable extends DbTable {

    public PocIzvPredAkGodTable() {
        setName("pocIzvPredAkGod");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "predajeSE", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "pocRbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "vrStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojStud", true, 2, "#0", false));

        addPrimKey("akGodina");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");

        // The two foreign keys overlap on sifPred. izvPred is matched on sifPred and rbrIzvedba,
        // and predAkGod on sifPred and akGodina, so together they cover all three key columns. For
        // example, a row with sifPred 10, rbrIzvedba 1 and akGodina 5 refers to izvPred (10, 1)
        // and predAkGod (10, 5).
        ForeignKey fk = new ForeignKey("fkPocIzvPredAkGodIzvPred", "pocIzvPredAkGod", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);

        fk = new ForeignKey("fkPocIzvPredAkGodPredAkGod", "pocIzvPredAkGod", "predAkGod", "predAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
