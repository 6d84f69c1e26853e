/*
 * Describes the izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava table: a header row per
 * sifNajuzaOrgJed, akGodina, sifVU and rbrElUstNast with no other columns. The
 * izvRealiziranaNastavaPredmetiNajuzaOrgJed rows reference it.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava: one row per sifNajuzaOrgJed, akGodina,
 * sifVU and rbrElUstNast, with a foreign key to each of its najuzaOrgJed and orgJed rows.
 */
public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaTable extends DbTable {

    public IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaTable() {
        setName("izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava");

        addDbField(new DbField(Types.INTEGER, "sifNajuzaOrgJed", false, 6, "#####0", false));
        // akGodina and rbrElUstNast are key columns in no foreign key, so any value the column
        // holds is accepted.
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));

        addPrimKey("sifNajuzaOrgJed");
        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("rbrElUstNast");

        // Both keys point at orgJed, each matched to sifOrgJed: one through sifNajuzaOrgJed and
        // one through sifVU. The fourth argument, najuzaOrgJed against orgJed, tells them apart.
        // So sifNajuzaOrgJed 40 and sifVU 12 need orgJed rows 40 and 12.
        ForeignKey fk = new ForeignKey("fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaNajuzaOrgJed", "izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", "orgJed", "najuzaOrgJed");
        fk.addKeyPair(new KeyPair("sifNajuzaOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaOrgJed", "izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
