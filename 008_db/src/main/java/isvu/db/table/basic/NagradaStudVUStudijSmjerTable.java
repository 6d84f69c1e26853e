/*
 * Describes nagradaStudVUStudijSmjer: a five-column key, a sifSmjer column outside it, and three
 * foreign keys that all share sifVU, into nagradaStudVU, studStudijVU and smjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nagradaStudVUStudijSmjer: one row per JMBAG, sifVU, paralelniStudij, sifVrNagrada and akGodinaNagrade, with a foreign key to each of its nagradaStudVU, studStudijVU, smjer rows.
 */
public class NagradaStudVUStudijSmjerTable extends DbTable {

    public NagradaStudVUStudijSmjerTable() {
        setName("nagradaStudVUStudijSmjer");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaNagrade", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));

        // akGodinaNagrade is added to the award identity, so one award type for one student and
        // study can appear once per year.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVrNagrada");
        addPrimKey("akGodinaNagrade");

        // The five pairs map onto nagradaStudVU's five key columns, and they include sifSmjer,
        // which is not in this table's own key. A row therefore names one exact award row.
        ForeignKey fk = new ForeignKey("fkNagradaStudVUStudijSmjerNagradaStudVU", "nagradaStudVUStudijSmjer", "nagradaStudVU", "nagradaStudVU");
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrNagrada", "sifVrNagrada"));
        addForKey(fk);

        // The study key uses JMBAG, sifVU and paralelniStudij, three columns that also appear in
        // the award key above, so the award and the study must agree on them.
        fk = new ForeignKey("fkNagradaStudVUStudijSmjerStudStudijVU", "nagradaStudVUStudijSmjer", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // sifVU is paired with sifSmjer, so the smjer must belong to the same sifVU as the
        // student.
        fk = new ForeignKey("fkNagradaStudVUStudijSmjerSmjer", "nagradaStudVUStudijSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
