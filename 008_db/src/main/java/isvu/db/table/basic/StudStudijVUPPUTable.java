/*
 * Declares studStudijVUPPU, keyed by four columns, with three foreign keys. One column,
 * sifRazStudij, feeds two keys, to razStudij and to dugiRazStudij, so the same value is paired
 * with both tables. The studStudijVUPPU key in StudStudijVUTable pairs exactly these four
 * primary-key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStudijVUPPU: one row per rbrStudijPPU, JMBAG, sifRazStudij and sifVU, with a foreign
 * key to each of its studVU, razStudij and dugiRazStudij rows.
 */
public class StudStudijVUPPUTable extends DbTable {

    public StudStudijVUPPUTable() {
        setName("studStudijVUPPU");

        // Here rbrStudijPPU is size 2 with mask "#0"; studStudijVU holds a column of the same name
        // at size 3.
        addDbField(new DbField(Types.SMALLINT, "rbrStudijPPU", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // The last three columns are flagged true and belong to no key.
        addDbField(new DbField(Types.SMALLINT, "akGodinaUpisStudijPPU", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datUpisStudijPPU", true));
        addDbField(new DbField(Types.SMALLINT, "brSubvSemPrije", true, 4, "###0", false));

        addPrimKey("rbrStudijPPU");
        addPrimKey("JMBAG");
        addPrimKey("sifRazStudij");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudStudijVUPPUStudVU", "studStudijVUPPU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStudijVUPPURazStudij", "studStudijVUPPU", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);

        // This key uses the same single column as the razStudij key above and differs only in name
        // and target table.
        fk = new ForeignKey("fkStudStudijVUPPUDugiRazStudij", "studStudijVUPPU", "dugiRazStudij", "dugiRazStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);
    }
}
