/*
 * Declares the izvjestajDiplomiraniStudentiDZSGlava table to the DbTable base. It names the table,
 * adds three columns, makes sifVU and sifOrgJed the composite key and links sifOrgJed to orgJed.
 */
package isvu.db.table.izvjestaj;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvjestajDiplomiraniStudentiDZSGlava: one row per sifVU and sifOrgJed, with a foreign key
 * to each of its orgJed rows.
 */
public class IzvjestajDiplomiraniStudentiDZSGlavaTable extends DbTable {

    public IzvjestajDiplomiraniStudentiDZSGlavaTable() {
        setName("izvjestajDiplomiraniStudentiDZSGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "godina", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifOrgJed");

        // The second argument repeats the name passed to setName, so renaming the table means
        // changing both.
        ForeignKey fk = new ForeignKey("fkIzvjestajDiplomiraniStudentiDZSGlavaOrgJed", "izvjestajDiplomiraniStudentiDZSGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
