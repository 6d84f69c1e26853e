/*
 * Declares diplSmjerGlava in the DbTable base: the constructor names it, adds three columns, makes
 * all three the primary key and adds two foreign keys. Because akGodina is in the key, one smjer
 * row can have one row here per akGodina value.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplSmjerGlava: one row per akGodina, sifSmjer and sifVU, with a foreign key to each of
 * its smjer and orgJed rows.
 */
public class DiplSmjerGlavaTable extends DbTable {

    public DiplSmjerGlavaTable() {
        setName("diplSmjerGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkDiplSmjerGlavaSmjer", "diplSmjerGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplSmjerGlavaOrgJed", "diplSmjerGlava", "orgJed", "orgJed");
        // Only sifVU takes part here, matched against the sifOrgJed column of orgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
