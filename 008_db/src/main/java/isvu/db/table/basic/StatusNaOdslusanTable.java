/*
 * Declares statusNaOdslusan with a four-column key and a datPromStat per row. The foreign key into
 * izvPred uses only sifPred and rbrIzvedba, so akGodina and rbrElUstNast are not checked against
 * any other table here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table statusNaOdslusan: one row per akGodina, sifPred, rbrIzvedba and rbrElUstNast, with a foreign
 * key to its izvPred row.
 */
public class StatusNaOdslusanTable extends DbTable {

    public StatusNaOdslusanTable() {
        setName("statusNaOdslusan");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // Width 4 with ###0 here, against width 2 with #0 in statusNaOdslusanStud and
        // statusNaOdslusanStudGlava.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.DATE, "datPromStat", true));

        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");

        // Many rows, one per akGodina and rbrElUstNast, can point at the same izvPred row.
        ForeignKey fk = new ForeignKey("fkStatusNaOdslusanIzvPred", "statusNaOdslusan", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
