/*
 * Describes nagradaStudVU: an award row keyed by five columns, with four foreign keys that overlap
 * on JMBAG and sifVU, to studVU, vrNagradaVU, smjer and studStudijVU. nagradaStudVUStudijSmjer
 * references this five-column key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nagradaStudVU: one row per paralelniStudij, sifSmjer, JMBAG, sifVU and sifVrNagrada, with
 * a foreign key to each of its studVU, vrNagradaVU, smjer and studStudijVU rows.
 */
public class NagradaStudVUTable extends DbTable {

    public NagradaStudVUTable() {
        setName("nagradaStudVU");

        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDodjela", true));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "razinaVrstaStudija", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaNagrada", true, 4, "###0", false));

        // The key follows the field order, with paralelniStudij and sifSmjer before JMBAG. Because
        // sifSmjer is in the key, the same award for the same student and study can recur under
        // different sifSmjer values.
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifVrNagrada");

        // Every one of the four keys shares sifVU, which ties the student, award type, smjer and
        // study to one sifVU. An award type defined for sifVU 5 can only go to a student recorded
        // at sifVU 5.
        ForeignKey fk = new ForeignKey("fkNagradaStudVUStudVU", "nagradaStudVU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkNagradaStudVUVrNagradaVU", "nagradaStudVU", "vrNagradaVU", "vrNagradaVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrNagrada", "sifVrNagrada"));
        addForKey(fk);

        fk = new ForeignKey("fkNagradaStudVUSmjer", "nagradaStudVU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // This key adds paralelniStudij to the two columns of the studVU key above.
        fk = new ForeignKey("fkNagradaStudVUStudStudijVU", "nagradaStudVU", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
