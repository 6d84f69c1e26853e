/*
 * Describes upPredStudGlava as five key columns with no other data, tied to kompIzvPred and orgJed
 * through two foreign keys. UpPredStudTable points at this table through all five columns, so they
 * are the target of its upPredStudGlava key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPredStudGlava: one row per rbrKompIzvPred, akGodina, rbrIzvedba, sifPred and sifVU, with
 * a foreign key to each of its kompIzvPred and orgJed rows.
 */
public class UpPredStudGlavaTable extends DbTable {

    public UpPredStudGlavaTable() {
        setName("upPredStudGlava");

        // All five columns pass false and all five form the key, declared with rbrKompIzvPred
        // first.
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // The three pairs take sifPred, rbrIzvedba and rbrKompIzvPred from the key; akGodina and
        // sifVU stay out.
        ForeignKey fk = new ForeignKey("fkUpPredStudGlavaKompIzvPred", "upPredStudGlava", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        // sifVU is paired with sifOrgJed, the same pairing StudentVUPDSTable uses for orgJed.
        fk = new ForeignKey("fkUpPredStudGlavaOrgJed", "upPredStudGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
