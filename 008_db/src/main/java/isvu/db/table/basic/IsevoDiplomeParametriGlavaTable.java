package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of isevoDiplomeParametriGlava that its wrappers and their callers use, keyed by sifVU;
 * each parent (orgJed) is reached through its own foreign key.
 */
public class IsevoDiplomeParametriGlavaTable extends DbTable {

    public IsevoDiplomeParametriGlavaTable() {
        setName("isevoDiplomeParametriGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "godinaZavrsetkaStudija", true, 4, "###0", false));

        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIsevoDiplomeParametriGlavaOrgJed", "isevoDiplomeParametriGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
