package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of potvrdaVU that its wrappers and their callers use, keyed by sifPotvrda and sifVU;
 * each parent (orgJed and potvrda) is reached through its own foreign key.
 */
public class PotvrdaVUTable extends DbTable {

    public PotvrdaVUTable() {
        setName("potvrdaVU");

        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivnaNaVU", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "koristiSvrhu", true, 1, 1, false));

        addPrimKey("sifPotvrda");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPotvrdaVUOrgJed", "potvrdaVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPotvrdaVUPotvrda", "potvrdaVU", "potvrda", "potvrda");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);
    }
}
