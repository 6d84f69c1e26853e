/*
 * Declares izvPredSemAG, the parent of the other kontpracenje tables shown here: its four key
 * columns are the prefix of their keys. Its own foreign key to izvPred uses only sifPred and
 * rbrIzvedba.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAG: continuous assessment of a subject's run in a semester of an academic year, one row per sifPred, rbrIzvedba, rbrElUstNast and akGodina, with a foreign key to its izvPred row.
 */
public class IzvPredSemAGTable extends DbTable {

    public IzvPredSemAGTable() {
        setName("izvPredSemAG");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // kontPracenje and zakljucanoPracenje are CHAR of width 1, each holding a single
        // character.
        addDbField(new DbField(Types.CHAR, "kontPracenje", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "zakljucanoPracenje", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sumaBodVrProvjera", true, 6, "#####0", false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");

        // Only two of the four key columns go to izvPred, so one izvPred row can own many rows
        // here, for example one for each rbrElUstNast and akGodina.
        ForeignKey fk = new ForeignKey("fkIzvPredSemAGIzvPred", "izvPredSemAG", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
