/*
 * Builds the izvPredLookup table for DbTable: six columns, a primary key of sifPred and
 * rbrIzvedba, and one foreign key to pred over sifPred alone.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredLookup: one row per sifPred and rbrIzvedba, with a foreign key to each of its pred
 * rows.
 */
public class IzvPredLookupTable extends DbTable {

    public IzvPredLookupTable() {
        setName("izvPredLookup");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        // trajeElUstNast, with length 2 and pattern '#0', has the same arguments as in
        // IzbPredAkGodinaTable, and so does ECTSBod below.
        addDbField(new DbField(Types.SMALLINT, "trajeElUstNast", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opterecenjeSvihKomp", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");

        // rbrIzvedba carries no foreign key, so only sifPred is matched against pred.
        ForeignKey fk = new ForeignKey("fkIzvPredLookupPred", "izvPredLookup", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
