/*
 * Declares izvPredSemAGCiljKP, keyed on the four columns of an izvPredSemAG row plus sifCiljKP,
 * with minBrojBod and student count columns. It has foreign keys to that izvPredSemAG row and to
 * ciljKP.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGCiljKP: the goals of a subject run and the least points each needs, with a foreign key to its izvPredSemAG row.
 */
public class IzvPredSemAGCiljKPTable extends DbTable {

    public IzvPredSemAGCiljKPTable() {
        setName("izvPredSemAGCiljKP");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "minBrojBod", true, 8, 2, "#####0.00", false));
        // brStudCilj is a SMALLINT count and postoStudCilj is CHAR text, the same pairing as
        // brStudOcjena and postoStudOcjena in the grade table.
        addDbField(new DbField(Types.SMALLINT, "brStudCilj", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "postoStudCilj", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifCiljKP");

        // The four shared columns tie each goal row to one izvPredSemAG row.
        // izvPredSemAGCiljKPOcjena and _ciljProvjeraKPTemp in turn point at this table with those
        // four columns plus sifCiljKP.
        ForeignKey fk = new ForeignKey("fkIzvPredSemAGCiljKPIzvPredSemAG", "izvPredSemAGCiljKP", "izvPredSemAG", "izvPredSemAG");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvPredSemAGCiljKPCiljKP", "izvPredSemAGCiljKP", "ciljKP", "ciljKP");
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);
    }
}
