/*
 * Declares izvPredSemAGCiljKPOcjena, whose key is an izvPredSemAGCiljKP row's five columns plus
 * sifOcjena. Each goal of a subject run can therefore hold one row per grade, with a short grade
 * text and student counts.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGCiljKPOcjena: the least points of a goal for each grade, with a foreign key to its izvPredSemAGCiljKP row.
 */
public class IzvPredSemAGCiljKPOcjenaTable extends DbTable {

    public IzvPredSemAGCiljKPOcjenaTable() {
        setName("izvPredSemAGCiljKPOcjena");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", false, 3, "##0", false));
        // minBrojBod is declared the same way here, in izvPredSemAGCiljKP and in
        // _ciljProvjeraKPTemp: DECIMAL with 8 and 2 and a format with two places after the point.
        // Keep them alike if one changes.
        addDbField(new DbField(Types.DECIMAL, "minBrojBod", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        // brStudOcjena is a SMALLINT count while postoStudOcjena is CHAR text of width 40, so the
        // share is held as text, not a number.
        addDbField(new DbField(Types.SMALLINT, "brStudOcjena", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "postoStudOcjena", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifCiljKP");
        addPrimKey("sifOcjena");

        // The foreign key takes every key column except sifOcjena, so each grade row belongs to
        // exactly one goal row.
        ForeignKey fk = new ForeignKey("fkIzvPredSemAGCiljKPOcjenaIzvPredSemAGCiljKP", "izvPredSemAGCiljKPOcjena", "izvPredSemAGCiljKP", "izvPredSemAGCiljKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);
    }
}
