/*
 * Declares the kompIzvPredAkGod table, keyed by sifPred, rbrIzvedba, rbrKompIzvPred, akGodina and
 * rbrElUstNast, with links to kompIzvPred and pred. The same sifPred column feeds both links, so a
 * row's kompIzvPred parent and pred parent always share it.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kompIzvPredAkGod: one row per sifPred, rbrIzvedba, rbrKompIzvPred, akGodina and
 * rbrElUstNast, with a foreign key to each of its kompIzvPred and pred rows.
 */
public class KompIzvPredAkGodTable extends DbTable {

    public KompIzvPredAkGodTable() {
        setName("kompIzvPredAkGod");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // kompIzvPredUNP is the only column outside the key.
        addDbField(new DbField(Types.CHAR, "kompIzvPredUNP", true, 40, 0, false));

        // One kompIzvPred row (sifPred, rbrIzvedba, rbrKompIzvPred) can have one row here per
        // akGodina and rbrElUstNast pair. For example, two akGodina values times two rbrElUstNast
        // values give four rows.
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkKompIzvPredAkGodKompIzvPred", "kompIzvPredAkGod", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkKompIzvPredAkGodPred", "kompIzvPredAkGod", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
