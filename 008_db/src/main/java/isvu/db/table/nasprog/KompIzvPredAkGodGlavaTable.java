/*
 * Declares the kompIzvPredAkGodGlava table with a four-column key of akGodina, rbrElUstNast, sifVU
 * and oznElUstNast, and one foreign key from sifVU to orgJed.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kompIzvPredAkGodGlava: one row per akGodina, rbrElUstNast, sifVU and oznElUstNast, with a
 * foreign key to each of its orgJed rows.
 */
public class KompIzvPredAkGodGlavaTable extends DbTable {

    public KompIzvPredAkGodGlavaTable() {
        setName("kompIzvPredAkGodGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbrElUstNast is given length 1 and the pattern "0", so it is described as a single
        // digit.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));

        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifVU");
        addPrimKey("oznElUstNast");

        ForeignKey fk = new ForeignKey("fkKompIzvPredAkGodGlavaOrgJed", "kompIzvPredAkGodGlava", "orgJed", "orgJed");
        // Only sifVU is checked here; oznElUstNast, though part of the key, has no foreign key in
        // this table.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
