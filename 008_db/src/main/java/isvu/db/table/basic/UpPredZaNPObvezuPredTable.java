/*
 * Describes upPredZaNPObvezuPred, which lists subjects for a JMBAG, sifVU and sifSmjer. The
 * constructor adds five columns, keys on four of them, and adds a single foreign key to pred.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPredZaNPObvezuPred: one row per JMBAG, sifVU, sifPred and sifSmjer, with a foreign key to
 * its pred row.
 */
public class UpPredZaNPObvezuPredTable extends DbTable {

    public UpPredZaNPObvezuPredTable() {
        setName("upPredZaNPObvezuPred");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 1, 1, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("sifSmjer");

        // Only sifPred has a foreign key here.
        ForeignKey fk = new ForeignKey("fkUpPredZaNPObvezuPredPred", "upPredZaNPObvezuPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
