/*
 * Registers the isevoDiplomeParametriGlava table with two columns, keyed on sifVU alone, so it
 * holds at most one godinaZavrsetkaStudija per sifVU value.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table isevoDiplomeParametriGlava: one row per sifVU, with a foreign key to each of its orgJed
 * rows.
 */
public class IsevoDiplomeParametriGlavaTable extends DbTable {

    public IsevoDiplomeParametriGlavaTable() {
        setName("isevoDiplomeParametriGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "godinaZavrsetkaStudija", true, 4, "###0", false));

        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIsevoDiplomeParametriGlavaOrgJed", "isevoDiplomeParametriGlava", "orgJed", "orgJed");
        // The same sifVU column is both the whole key and the reference, mapped to
        // orgJed.sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
