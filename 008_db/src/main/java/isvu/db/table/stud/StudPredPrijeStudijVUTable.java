/*
 * Declares studPredPrijeStudijVU with a seven-column key and one optional column, akGodinaUpis.
 * The key splits over three references. sifPred and rbrIzvedba go to izvPred, sifVU and sifSmjer
 * go to smjer, and JMBAG, sifVU, paralelniStudij and rbrStudPrijeStudijVU go to studPrijeStudijVU.
 * sifVU is therefore shared by two of them.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPredPrijeStudijVU: one row per sifSmjer, sifPred, JMBAG, paralelniStudij, rbrIzvedba,
 * sifVU and rbrStudPrijeStudijVU, with a foreign key to each of its izvPred, smjer and
 * studPrijeStudijVU rows.
 */
public class StudPredPrijeStudijVUTable extends DbTable {

    public StudPredPrijeStudijVUTable() {
        setName("studPredPrijeStudijVU");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrStudPrijeStudijVU", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaUpis", true, 4, "###0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifPred");
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifVU");
        addPrimKey("rbrStudPrijeStudijVU");

        // izvPred is matched on sifPred and rbrIzvedba only, with no sifVU.
        ForeignKey fk = new ForeignKey("fkStudPredPrijeStudijVUIzvPred", "studPredPrijeStudijVU", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPredPrijeStudijVUSmjer", "studPredPrijeStudijVU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // These four columns are the full key of studPrijeStudijVU, so each row here belongs to
        // one earlier-study record. sifSmjer, sifPred and rbrIzvedba then list several subjects
        // under that record.
        fk = new ForeignKey("fkStudPredPrijeStudijVUStudPrijeStudijVU", "studPredPrijeStudijVU", "studPrijeStudijVU", "studPrijeStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("rbrStudPrijeStudijVU", "rbrStudPrijeStudijVU"));
        addForKey(fk);
    }
}
