package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kompIzvPredAkGod2: one row per rbrIzvedba, sifPred, akGodina, rbrElUstNast and
 * rbrKompIzvPred, with a foreign key to each of its pred rows.
 */
public class KompIzvPredAkGod2Table extends DbTable {

    public KompIzvPredAkGod2Table() {
        setName("kompIzvPredAkGod2");

        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "predajeSe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kompIzvPredUNP", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));

        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrKompIzvPred");

        ForeignKey fk = new ForeignKey("fkKompIzvPredAkGod2Pred", "kompIzvPredAkGod2", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
