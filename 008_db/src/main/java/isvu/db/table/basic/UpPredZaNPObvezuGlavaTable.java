/*
 * Describes upPredZaNPObvezuGlava, one row per student study and sifSmjer, holding the ECTS totals
 * of recognised and replaced subjects. The constructor adds six columns and a four-part key. It
 * then adds a foreign key to smjer on sifVU and sifSmjer, and one to studStudijVU on JMBAG, sifVU
 * and paralelniStudij.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPredZaNPObvezuGlava: one row per sifVU, JMBAG, paralelniStudij and sifSmjer, with a
 * foreign key to each of its smjer and studStudijVU rows.
 */
public class UpPredZaNPObvezuGlavaTable extends DbTable {

    public UpPredZaNPObvezuGlavaTable() {
        setName("upPredZaNPObvezuGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // paralelniStudij is a 40-character key column here, and it is part of the studStudijVU
        // foreign key.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "ECTSBodPriznatihPred", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "ECTSBodZamijenjenihPred", true, 4, 1, "##0.0", false));

        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkUpPredZaNPObvezuGlavaSmjer", "upPredZaNPObvezuGlava", "smjer", "smjer");
        // Same column pair as the smjer foreign key in upGodSmjer.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The pairs are listed JMBAG, sifVU, paralelniStudij, not in the order the columns were
        // added.
        fk = new ForeignKey("fkUpPredZaNPObvezuGlavaStudStudijVU", "upPredZaNPObvezuGlava", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
