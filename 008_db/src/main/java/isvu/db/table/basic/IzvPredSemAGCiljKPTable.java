package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGCiljKP: one row per sifCiljKP, with a foreign key to each of its ciljKP rows.
 */
public class IzvPredSemAGCiljKPTable extends DbTable {

    public IzvPredSemAGCiljKPTable() {
        setName("izvPredSemAGCiljKP");

        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "minBrojBod", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "izvPredSemAG", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "PRIKAZI_STATISTIKU", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brStudCilj", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "postoStudCilj", true, 40, 0, false));

        addPrimKey("sifCiljKP");

        ForeignKey fk = new ForeignKey("fkIzvPredSemAGCiljKPCiljKP", "izvPredSemAGCiljKP", "ciljKP", "ciljKP");
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);
    }
}
