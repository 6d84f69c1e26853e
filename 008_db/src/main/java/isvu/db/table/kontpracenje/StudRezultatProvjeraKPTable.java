/*
 * Describes studRezultatProvjeraKP, with one row per student in a subject run, keyed by sifPred,
 * rbrIzvedba, rbrElUstNast, akGodina and JMBAG and with no check columns at all. It holds the
 * summed points, the goal reached with the points it needs, and a grade code. The goal link reuses
 * the four subject-run key columns together with sifCiljKP. A stored goal must therefore belong to
 * the same subject run as the row.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studRezultatProvjeraKP: a student's final points, the goal of a subject run they reach and the grade it gives, with foreign keys to its stud and izvPredSemAGCiljKP rows.
 */
public class StudRezultatProvjeraKPTable extends DbTable {

    public StudRezultatProvjeraKPTable() {
        setName("studRezultatProvjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // none where the student reaches no goal (the list of those who missed a goal asks for it)
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", true, 6, "#####0", false));
        // brBodovaZaCilj and sumaBodova share the 8-and-2 decimal shape and pattern of the point
        // columns in the other tables.
        addDbField(new DbField(Types.DECIMAL, "brBodovaZaCilj", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.DECIMAL, "sumaBodova", true, 8, 2, "#####0.00", false));
        // sifOcjena has no foreign key in this description.
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 5, "####0", false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("JMBAG");

        ForeignKey fk = new ForeignKey("fkStudRezultatProvjeraKPStud", "studRezultatProvjeraKP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkStudRezultatProvjeraKPIzvPredSemAGCiljKP", "studRezultatProvjeraKP", "izvPredSemAGCiljKP", "izvPredSemAGCiljKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);
    }
}
