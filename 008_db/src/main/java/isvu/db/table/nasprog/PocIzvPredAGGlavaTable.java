/*
 * Declares the pocIzvPredAGGlava table, keyed by akGodina, sifVU and oznElUstNast, holding one
 * pocRbrElUstNast per key and linking sifVU to orgJed.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pocIzvPredAGGlava: one row per akGodina, sifVU and oznElUstNast, with a foreign key to
 * each of its orgJed rows.
 */
public class PocIzvPredAGGlavaTable extends DbTable {

    public PocIzvPredAGGlavaTable() {
        setName("pocIzvPredAGGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // pocRbrElUstNast is one digit wide, as its length 1 and pattern "0" describe, and it is
        // the only non-key column.
        addDbField(new DbField(Types.SMALLINT, "pocRbrElUstNast", true, 1, "0", false));

        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("oznElUstNast");

        ForeignKey fk = new ForeignKey("fkPocIzvPredAGGlavaOrgJed", "pocIzvPredAGGlava", "orgJed", "orgJed");
        // oznElUstNast has no foreign key here, though izvPred links its own oznElUstNast to
        // elUstNast.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
