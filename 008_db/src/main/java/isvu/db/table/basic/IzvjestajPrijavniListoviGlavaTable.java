/*
 * Declares the izvjestajPrijavniListoviGlava table: five columns, a primary key of sifVU and
 * akGodina, and one foreign key to orgJed. The other three columns pass true as the third argument
 * and sit outside every key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvjestajPrijavniListoviGlava: one row per sifVU and akGodina, with a foreign key to each of its orgJed rows.
 */
public class IzvjestajPrijavniListoviGlavaTable extends DbTable {

    public IzvjestajPrijavniListoviGlavaTable() {
        setName("izvjestajPrijavniListoviGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // akGodina2 is outside the key, so a second row with the same sifVU and akGodina repeats
        // the key whatever akGodina2 holds.
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "vrstaPosla", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "godinaPosla", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");

        // The column names differ across the link: sifVU here pairs with sifOrgJed in orgJed.
        ForeignKey fk = new ForeignKey("fkIzvjestajPrijavniListoviGlavaOrgJed", "izvjestajPrijavniListoviGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
