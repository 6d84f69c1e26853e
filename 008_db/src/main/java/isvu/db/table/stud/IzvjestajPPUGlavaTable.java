/*
 * Describes izvjestajPPUGlava: three key columns and a single foreign key, through sifOrgJed, to
 * orgJed. No column sits outside the key, so a row holds only its identity.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvjestajPPUGlava: one row per sifVU, akGodina and sifOrgJed, with a foreign key to each
 * of its orgJed rows.
 */
public class IzvjestajPPUGlavaTable extends DbTable {

    public IzvjestajPPUGlavaTable() {
        setName("izvjestajPPUGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // sifOrgJed is both part of the key and the only column in the foreign key.
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifOrgJed");

        // Only sifOrgJed takes part in this key. sifVU and akGodina are not checked against any
        // table here.
        ForeignKey fk = new ForeignKey("fkIzvjestajPPUGlavaOrgJed", "izvjestajPPUGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
