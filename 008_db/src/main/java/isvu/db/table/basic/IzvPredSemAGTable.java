package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAG: one row per sifPred, akGodina, rbrElUstNast and rbrIzvedba, with a foreign key to each of its izvPred rows.
 */
public class IzvPredSemAGTable extends DbTable {

    public IzvPredSemAGTable() {
        setName("izvPredSemAG");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zakljucanoPracenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "The", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "kontPracenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sumaBodVrProvjera", true, 6, "#####0", false));

        addPrimKey("sifPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");

        ForeignKey fk = new ForeignKey("fkIzvPredSemAGIzvPred", "izvPredSemAG", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
