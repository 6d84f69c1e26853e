package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGCiljKPOcjena: one row per sifOcjena, with a foreign key to each of its izvPredSemAGCiljKP, ocjena rows.
 */
public class IzvPredSemAGCiljKPOcjenaTable extends DbTable {

    public IzvPredSemAGCiljKPOcjenaTable() {
        setName("izvPredSemAGCiljKPOcjena");

        addDbField(new DbField(Types.INTEGER, "sifOcjena", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "minBrojBod", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "brStudOcjena", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "postoStudOcjena", true, 40, 0, false));

        addPrimKey("sifOcjena");

        ForeignKey fk = new ForeignKey("fkIzvPredSemAGCiljKPOcjenaIzvPredSemAGCiljKP", "izvPredSemAGCiljKPOcjena", "izvPredSemAGCiljKP", "izvPredSemAGCiljKP");
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvPredSemAGCiljKPOcjenaOcjena", "izvPredSemAGCiljKPOcjena", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjena", "sifOcjena"));
        addForKey(fk);
    }
}
