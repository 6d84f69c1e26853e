package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGCiljKPOcjena: one row per sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP and sifOcjena, with a foreign key to each of its izvPredSemAGCiljKP, ocjena rows.
 */
public class IzvPredSemAGCiljKPOcjenaTable extends DbTable {

    public IzvPredSemAGCiljKPOcjenaTable() {
        setName("izvPredSemAGCiljKPOcjena");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOcjena", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "minBrojBod", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "brStudOcjena", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "postoStudOcjena", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifCiljKP");
        addPrimKey("sifOcjena");

        ForeignKey fk = new ForeignKey("fkIzvPredSemAGCiljKPOcjenaIzvPredSemAGCiljKP", "izvPredSemAGCiljKPOcjena", "izvPredSemAGCiljKP", "izvPredSemAGCiljKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvPredSemAGCiljKPOcjenaOcjena", "izvPredSemAGCiljKPOcjena", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjena", "sifOcjena"));
        addForKey(fk);
    }
}
